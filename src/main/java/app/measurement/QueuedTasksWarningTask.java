package app.measurement;

/**
 * Task that logs a warning when tasks have been queued for a long time.
 */
public final class QueuedTasksWarningTask extends DelayedTaskScheduler {

  public final MeasurementServiceClient client;

  /**
   * @param client the measurement service client
   * @param provider the service provider
   */
  public QueuedTasksWarningTask(MeasurementServiceClient client, ServiceProvider provider) {
    super(provider);
    this.client = client;
  }

  @Override
  public final void runTask() {
    // Only logs; the queued tasks are not dropped, run or rescheduled here, so the queue is left
    // as it is.
    client.app.getLogger().getWarningLogger().log("Tasks have been queued for a long time");
  }
}
