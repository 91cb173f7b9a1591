package com.sylatix.gateway.android;

/**
 * 资源的类型安全标识
 */
public final class R {

  /**
   *字符串，类型安全标识
   */
  public static final class string {
    
      public static int gateway_error_missing_summary_status=0x7f150489;
    
      public static int gateway_error_missing_3d_secure_id=0x7f150488;
    
      public static int gateway_3d_secure_authentication=0x7f150487;
    
      public static int browser_payment=0x7f150226;

      private string() {}
    
  }
    
  /**
   * id，类型安全标识
   */
  public static final class id {
    
      public static int progressBar=0x7f0b06a7;
    
      public static int webview=0x7f0b093b;
    
      public static int toolbar=0x7f0b0854;

      private id() {}
    
  }
    
  /**
   *布局的类型安全标识
   */
  public static final class layout{
    
      public static int activity_3dsecure=0x7f0e002a;

      private layout() {}
    
  }
    
}
