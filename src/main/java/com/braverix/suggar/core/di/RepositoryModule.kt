/*
 * Binds each domain repository interface to its implementation, so injection points can ask for
 * UserRepository, ImagesRepository, ChatRepository or PlayStoreManager alone. Dagger resolves the
 * constructor arguments from the other modules: the Firestore and Realtime Database instances from
 * ProviderModule, Authenticator and FileHelper from HelperModule, and the application context from
 * Hilt. Every binding is a singleton, so the user and chat repositories share one FirebaseDatabase
 * instance.
 */
package com.braverix.suggar.core.di

import android.content.Context
import com.braverix.suggar.core.platform.FileHelper
import com.braverix.suggar.data.source.ChatFirebaseImpl
import com.braverix.suggar.data.source.ImagesFirebaseImpl
import com.braverix.suggar.data.source.PlayStoreManagerImpl
import com.braverix.suggar.data.source.UserFirebaseImpl
import com.braverix.suggar.domain.repository.ChatRepository
import com.braverix.suggar.domain.repository.ImagesRepository
import com.braverix.suggar.domain.repository.PlayStoreManager
import com.braverix.suggar.domain.repository.UserRepository
import com.braverix.suggar.domain.usecase.Authenticator
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.firestore.FirebaseFirestore
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
object RepositoryModule {

    @Provides
    @Singleton
    fun provideUserRepository(
        firestore: FirebaseFirestore,
        database: FirebaseDatabase,
        authenticator: Authenticator
    ): UserRepository
        = UserFirebaseImpl(firestore, database, authenticator)

    @Provides
    @Singleton
    fun provideImagesRepository(fileHelper: FileHelper)
        : ImagesRepository = ImagesFirebaseImpl(fileHelper)

    @Provides
    @Singleton
    fun provideChatRepository(database: FirebaseDatabase)
        : ChatRepository = ChatFirebaseImpl(database)


    /**
     * This is the only binding here that is built from the application context rather than from
     * Firebase objects.
     */
    @Provides
    @Singleton
    fun providePlayStoreManager(@ApplicationContext context: Context)
        : PlayStoreManager = PlayStoreManagerImpl(context)


}
