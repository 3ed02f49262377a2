/*
 * Builds one shared HTTP stack for the Hilt singleton graph. One OkHttpClient with two
 * interceptors feeds one Retrofit instance, and each API interface is generated from that
 * Retrofit, so all of them share the client, base URL, Gson conversion and coroutine call adapter.
 * Hilt creates the client before Retrofit and Retrofit before any API, and caches each @Singleton
 * result for the app's lifetime.
 */
package com.zenvirio.trucktax.eld.plus.framework.di

import android.content.Context

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.zenvirio.trucktax.eld.common.Configurations
import com.zenvirio.trucktax.eld.plus.framework.network.ApiHelper
import com.zenvirio.trucktax.eld.plus.framework.network.ApiHelperImpl
import com.zenvirio.trucktax.eld.plus.legacyApi.HeaderInterceptor
import com.zenvirio.trucktax.eld.plus.legacyApi.LogInterceptor
import com.zenvirio.trucktax.eld.plus.modules.codriver.network.CoDriverApi
import com.zenvirio.trucktax.eld.plus.modules.extraevents.network.SaveHardwareBehaviorApi
import com.zenvirio.trucktax.eld.plus.modules.loadsheet.network.LoadSheetApi
import com.zenvirio.trucktax.eld.plus.modules.proactive.network.ProactiveApi
import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.network.TractorTrailerApi

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@InstallIn(SingletonComponent::class)
@Module
class NetworkModule {

    /**
     * Binds the unqualified String type, so any plain String injected from this component receives
     * the API path constant, and a second unqualified String binding in this component would clash
     * with it.
     */
    @Provides
    fun provideBaseUrl(): String = Configurations.API_V11_PATH

    @Singleton
    @Provides
    fun provideRetrofit(client: OkHttpClient): Retrofit = Retrofit.Builder()
        .addCallAdapterFactory(CoroutineCallAdapterFactory())
        .addConverterFactory(GsonConverterFactory.create())
        .client(client)
        .baseUrl(Configurations.API_V11_PATH)
        .build()

    @Singleton
    @Provides
    fun provideOkHttpClient(@ApplicationContext context: Context) = OkHttpClient.Builder()
        .addInterceptor(HeaderInterceptor())
        .addInterceptor(LogInterceptor(context))
        .build()

    @Singleton
    @Provides
    fun provideLoadSheetApi(retrofit: Retrofit): LoadSheetApi = retrofit.create(LoadSheetApi::class.java)

    @Singleton
    @Provides
    fun provideCoDriverApi(retrofit: Retrofit): CoDriverApi = retrofit.create(CoDriverApi::class.java)

    @Singleton
    @Provides
    fun provideFleetApi(retrofit: Retrofit): TractorTrailerApi = retrofit.create(TractorTrailerApi::class.java)

    @Singleton
    @Provides
    fun provideProactiveApi(retrofit: Retrofit): ProactiveApi = retrofit.create(ProactiveApi::class.java)

    @Singleton
    @Provides
    fun provideDataAndFuelApi(retrofit: Retrofit): SaveHardwareBehaviorApi = retrofit.create(SaveHardwareBehaviorApi::class.java)

    /**
     * ApiHelperImpl comes from Hilt's own construction; this binding exposes it under the
     * ApiHelper type and caches that result as a singleton.
     */
    @Singleton
    @Provides
    fun provideApiHelper(apiHelper: ApiHelperImpl): ApiHelper = apiHelper

    /**
     * Gives classes that ask for a plain Context the application context rather than an activity.
     */
    @Provides
    fun provideContext(@ApplicationContext context: Context): Context = context
}
