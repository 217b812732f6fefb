package com.purplebrain.adbuddiz.sdk.device;

import android.os.Build;

public class SdkVersion {
  
  /**
   * Falls back to 3 when the release string starts with "1.5" or when probing throws VerifyError.
   */
  public static int getSdkInt() {
    int sdkVersion = 3;
    
    if(!Build.VERSION.RELEASE.startsWith("1.5")) {
      try {
        // SDK_INT is read through a separate class so that a VerifyError can be caught here
        sdkVersion = SdkVersionProbe.probe();
      }
      catch(VerifyError ve) {
        
      }
    }
    
    return sdkVersion;
  }

  public static boolean isSDKSupported() {
    boolean result = false;
    if(SdkVersion.getSdkInt() >= 7) {
      result = true;
    }
    return result;
  }
}
