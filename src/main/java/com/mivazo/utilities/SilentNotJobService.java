/*
 * Job service that, on start, copies two string extras from the job parameters into the fields
 * slKey and slValue.
 */
package com.mivazo.utilities;

import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Build;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class SilentNotJobService extends JobService {

String slKey="";
String slValue="";


    @Override
    public boolean onStartJob(JobParameters params)
    {
        try
        {
            // Extras or values that are missing throw or give null. A throw is logged and leaves
            // the fields holding their previous values, which start as "".
            slKey = params.getExtras().getString(AppConstants.slKeyName);
            slValue = params.getExtras().getString(AppConstants.slValueName);
        }catch (Exception e)
        {
            ExceptionLogger.logException(e);
        }
        // Returning false tells JobScheduler that the job finished inside this call.
        return false;


    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // Returning false asks the system not to reschedule a job it stopped.
        return false;
    }
}
