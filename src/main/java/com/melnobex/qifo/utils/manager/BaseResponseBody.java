/*
 * Abstract OkHttp ResponseBody subclass that declares a static openSource helper taking a body.
 */
package com.melnobex.qifo.utils.manager;

import okhttp3.ResponseBody;

public abstract class BaseResponseBody extends ResponseBody {
   public static final BodySource openSource(BaseResponseBody body) {
      throw null;
   }
}
