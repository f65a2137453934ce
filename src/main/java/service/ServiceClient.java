package service;

/** What app.di.ServiceComponent hands out as its client. */
public interface ServiceClient {
}
