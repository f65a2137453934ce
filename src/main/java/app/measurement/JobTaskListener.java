/*
 * Declares the callbacks a job host implements: finishing a job with a reschedule flag, handling
 * intents, and retry decisions.
 */
package app.measurement;

import android.app.job.JobParameters;
import android.content.Intent;

public interface JobTaskListener {
    void finishJob(JobParameters jobParameters, boolean reschedule);

    void handleIntent(Intent intent);

    boolean shouldRetry(int jobInfo);
}
