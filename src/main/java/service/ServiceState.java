package service;

/** What app.di.ServiceComponent hands out as its state. */
public interface ServiceState {
}
