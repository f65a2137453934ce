package service;

/** What app.di.ServiceComponent hands out as its registry. */
public interface ServiceRegistry {
}
