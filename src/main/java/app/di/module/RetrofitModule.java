/*
 * Builds a second Retrofit on the same base host URL, this one with a scalars converter and no
 * client set. Retrofit therefore falls back to its own default OkHttpClient, without the signing
 * interceptor, cache or logger of the application graph. createContentService turns a Retrofit
 * into a ContentService implementation. The Context given to the constructor is not stored.
 */
package app.di.module;

import android.content.Context;

import com.calletro.reactnative.utils.ContentService;
import com.calletro.zapp.model.APAppMetaData;

public final class RetrofitModule {

    public RetrofitModule(Context context) {
    }

    public final ContentService createContentService(retrofit2.Retrofit retrofit) {
        return retrofit.create(ContentService.class);
    }

    public final retrofit2.Retrofit createRetrofit() {
        retrofit2.Retrofit.Builder builder = new retrofit2.Retrofit.Builder();
        builder.baseUrl(APAppMetaData.getBaseHostUrl());
        builder.addConverterFactory(retrofit2.converter.scalars.ScalarsConverterFactory.create());
        return builder.build();
    }


}
