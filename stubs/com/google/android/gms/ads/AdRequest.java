// Stand-in for the Google Mobile Ads SDK (no served version has these classes): it serves no ad.
package com.google.android.gms.ads;

public class AdRequest {
    public static final String DEVICE_ID_EMULATOR = "EMULATOR";
    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        /**
         * The device id is ignored here. The SDK's builder records it.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
