/*
 * Dagger module that builds one application-scoped instance each of the Authenticator and the
 * preference, file and notification helpers, all from the application context. Because each
 * binding is a singleton, the Authenticator that the user repository receives in RepositoryModule
 * is the same instance created here.
 */
package com.braverix.suggar.core.di

import android.content.Context
import com.braverix.suggar.core.platform.FileHelper
import com.braverix.suggar.core.platform.NotificationHelper
import com.braverix.suggar.core.platform.PrefsHelper
import com.braverix.suggar.domain.usecase.Authenticator
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
object HelperModule {

    @Provides
    @Singleton
    fun provideAuthManager(@ApplicationContext context: Context): Authenticator
            = Authenticator(context)

    @Provides
    @Singleton
    fun providePrefs(@ApplicationContext context: Context) = PrefsHelper(context)

    @Provides
    @Singleton
    fun provideFileHelper(@ApplicationContext context: Context) = FileHelper(context)

    @Provides
    @Singleton
    fun provideNotificationHelper(
        @ApplicationContext context: Context
    ) = NotificationHelper(context)

}
