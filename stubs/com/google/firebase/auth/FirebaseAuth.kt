// Stand-in (stubs/): Firebase is served by no registry here and its servers cannot be reached.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

/**
 * Stand-in for Firebase Authentication (a sign-in service that can't be had here): e-mail accounts
 * kept in memory for the running app. It refuses a taken e-mail, an unknown e-mail and a wrong
 * password, and takes a password reset request for a known e-mail (no mail leaves this machine).
 */
class FirebaseAuth internal constructor() {

    /** Each account's uid and password, by e-mail. */
    private val accounts = HashMap<String, Pair<String, String>>()

    /**
     * Firebase also refuses a password under six characters and signs the new user in; this stub
     * does neither.
     */
    @Synchronized
    fun createUserWithEmailAndPassword(email: String, password: String): Task<AuthResult> {
        if (email in accounts) {
            // Firebase fails here with a FirebaseAuthUserCollisionException.
            return Tasks.forException(Exception("The e-mail $email is already in use"))
        }
        val uid = UUID.randomUUID().toString().replace("-", "")
        accounts[email] = uid to password
        return Tasks.forResult(AuthResult(FirebaseUser(uid)))
    }

    @Synchronized
    fun signInWithEmailAndPassword(email: String, password: String): Task<AuthResult> {
        val (uid, accountPassword) = accounts[email]
            ?: return Tasks.forException(Exception("No account uses the e-mail $email"))
        if (password != accountPassword) return Tasks.forException(Exception("Wrong password"))
        return Tasks.forResult(AuthResult(FirebaseUser(uid)))
    }

    @Synchronized
    fun sendPasswordResetEmail(email: String): Task<Void> =
        if (email in accounts) Tasks.forResult(null)
        else Tasks.forException(Exception("No account uses the e-mail $email"))
}
