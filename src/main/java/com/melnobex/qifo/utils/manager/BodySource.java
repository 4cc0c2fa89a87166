package com.melnobex.qifo.utils.manager;

import okio.Source;

/** The byte source of a {@link BaseResponseBody}, as handed out by {@code BaseResponseBody.openSource}. */
public interface BodySource extends Source {
}
