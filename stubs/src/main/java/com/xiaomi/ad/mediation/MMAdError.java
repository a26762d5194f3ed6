package com.xiaomi.ad.mediation;

/** Stand-in for the Xiaomi ad mediation SDK: a failed load or show. */
public class MMAdError {
    public int errorCode;

    public MMAdError(int errorCode) {
        this.errorCode = errorCode;
    }
}
