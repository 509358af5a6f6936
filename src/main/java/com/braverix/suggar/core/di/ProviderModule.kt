/*
 * Supplies the default Firestore and Realtime Database instances as singletons, switching off each
 * SDK's logging when the instance is first provided.
 */
package com.braverix.suggar.core.di

import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.Logger
import com.google.firebase.firestore.FirebaseFirestore
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object ProviderModule {

    @Provides
    @Singleton
    fun provideFireStore(): FirebaseFirestore {
        val database = FirebaseFirestore.getInstance()
        FirebaseFirestore.setLoggingEnabled(false)
        return database
    }

    @Provides
    @Singleton
    fun provideFirebaseDb(): FirebaseDatabase {
        val db = FirebaseDatabase.getInstance()
        // The log level is set as the instance is created, before it is handed to any repository.
        db.setLogLevel(Logger.Level.NONE)
        return db
    }

}
