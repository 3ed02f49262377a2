/*
 * Wraps a context-built ApiService in a Repository.
 */
package com.zenvirio.trucktax.eld.plus.legacyApi

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext

class RepositoryProvider  {

    fun provideRepository(@ApplicationContext context : Context) : Repository {
        // Every call builds fresh instances; none are cached.
        return Repository(ApiService.create(context))
    }
}
