package app.di.module;

import android.content.Context;

import com.calletro.reactnative.utils.ContentService;
import com.calletro.zapp.model.APAppMetaData;

public final class RetrofitModule {

    /**
     * The context argument is neither stored nor used.
     */
    public RetrofitModule(Context context) {
    }

    public final ContentService createContentService(o.q retrofit) {
        return retrofit.a(ContentService.class);
    }

    /**
     * The base host URL is read from APAppMetaData on every call, not once per module.
     */
    public final o.q createRetrofit() {
        o.q.b builder = new o.q.b();
        builder.a(APAppMetaData.getBaseHostUrl());
        builder.a(o.w.b.k_2.a());
        return builder.a();
    }


}
