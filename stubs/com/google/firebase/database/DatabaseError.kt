// Stand-in (stubs/): Firebase is served by no registry here and its servers cannot be reached.
package com.google.firebase.database

/**
 * Stand-in for Realtime Database's DatabaseError: the in-memory tree never refuses a read, so none
 * is ever made.
 */
class DatabaseError private constructor()
