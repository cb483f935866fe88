/*
 * Reset outcome; with no annotations, the JSON keys are the field names status and msg.
 */
package com.rallara.vend.retrofit.models.reports;

public class ResetZReportRes {

    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
