package service;

/** What app.di.ServiceComponent hands out as its config. */
public interface ServiceConfig {
}
