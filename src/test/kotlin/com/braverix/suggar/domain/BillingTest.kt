/*
 * Runs the subscription use cases against PlayStoreManagerImpl, the Firestore users collection and
 * an Authenticator, checking both the answer each use case gives and what it leaves stored. Each
 * test signs in user "me" by writing the same UserFirebase to Firestore and to the Authenticator,
 * so the stored premium flag and the in-memory one start equal and can be compared afterwards.
 * Owned purchases go into BillingClient.ownedPurchases before a use case runs. That list is
 * reached through the class rather than an instance, so it is cleared after every test. Use cases
 * are run through answer, which pumps the main looper until their callback fires.
 */
package com.braverix.suggar.domain

import android.app.Activity
import android.os.Looper
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.braverix.suggar.core.exception.Failure
import com.braverix.suggar.core.exception.PlayStoreFailure
import com.braverix.suggar.core.functional.Either
import com.braverix.suggar.core.functional.getOrThrow
import com.braverix.suggar.core.interactor.UseCase
import com.braverix.suggar.data.extensions.toUserModel
import com.braverix.suggar.data.model.UserFirebase
import com.braverix.suggar.data.source.PlayStoreManagerImpl
import com.braverix.suggar.data.source.UserFirebaseImpl
import com.braverix.suggar.domain.model.PurchaseRequest
import com.braverix.suggar.domain.repository.PlayStoreManager
import com.braverix.suggar.domain.usecase.Authenticator
import com.braverix.suggar.domain.usecase.CheckUserSubscription
import com.braverix.suggar.domain.usecase.GetStoreSubscriptions
import com.braverix.suggar.domain.usecase.PurchaseSubscription
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The subscription jobs on the billing stand-in, joined as RepositoryModule joins them. */
@RunWith(RobolectricTestRunner::class)
class BillingTest {

    private val app = RuntimeEnvironment.getApplication()
    private val authenticator = Authenticator(app)
    private val users = FirebaseFirestore.getInstance().collection("users")
    /**
     * The repository and every use case get this same authenticator, so the asserts on
     * getCurrentUser read the user those calls worked on.
     */
    private val userRepository = UserFirebaseImpl(FirebaseFirestore.getInstance(), FirebaseDatabase.getInstance(), authenticator)
    private val playStore = PlayStoreManagerImpl(app)

    /**
     * Without this, a purchase added in one test would still be owned in the next, because the
     * list belongs to the BillingClient class rather than to an instance.
     */
    @After
    fun tearDown() = BillingClient.ownedPurchases.clear()

    /**
     * Sets the premium flag in both places, so storedPremium and getCurrentUser start from the
     * same value.
     */
    private fun signIn(premium: Boolean) {
        val user = UserFirebase(uid = "me", premium = premium)
        users.document("me").set(user)
        authenticator.setUser(user.toUserModel())
    }

    /**
     * Returns the raw field as Any?, which is why the tests compare it to true or false with
     * assertEquals instead of assertTrue.
     */
    private fun storedPremium() = users.document("me").get().result!!["premium"]

    /** Runs the use case as the screens do, idling the main thread until it answers. */
    private fun <T, P> UseCase<T, P>.answer(params: P): Either<Failure, T> {
        // Stays null until the use case calls back, and the loop below waits on exactly that.
        var answer: Either<Failure, T>? = null
        // The UseCase is invoked with its params and a callback, and the answer is delivered
        // through the main looper, so it only arrives while that looper is idled.
        this(params) { answer = it }
        // The ten-second limit makes a use case that never answers fail the test instead of
        // hanging it.
        val end = System.currentTimeMillis() + 10_000
        while (answer == null && System.currentTimeMillis() < end) {
            // Runs everything posted to the main looper so far, and the short sleep lets
            // background work post its answer.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return answer ?: throw AssertionError("no answer")
    }

    @Test
    fun `store lists the three tiers in order, marking only the one owned`() {
        // With nothing owned, every tier comes back unpurchased.
        val products = GetStoreSubscriptions(playStore).answer(Unit).getOrThrow()
        assertEquals(listOf("suggar_sub_tier_1", "suggar_sub_tier_2", "suggar_sub_tier_3"), products.map { it.skuDetails.sku })
        // The periodAmount values run 1, 3 and 6 for tiers 1, 2 and 3.
        assertEquals(listOf(1, 3, 6), products.map { it.periodAmount })
        products.forEach {
            assertEquals(0.99f, it.priceTotal, 0.0001f)
            assertEquals("\$0.99", it.priceDisplay)
            assertFalse(it.isPurchased)
        }

        // Owning only tier 2's sku flips only the second entry, so isPurchased is decided per sku.
        BillingClient.ownedPurchases.add(Purchase("order-1", "token-1", "suggar_sub_tier_2", 0))
        val owned = GetStoreSubscriptions(playStore).answer(Unit).getOrThrow()
        assertEquals(listOf(false, true, false), owned.map { it.isPurchased })
    }

    @Test
    fun `a purchase is refused while unpaid and nothing is logged`() {
        signIn(premium = false)
        val tier = GetStoreSubscriptions(playStore).answer(Unit).getOrThrow()[0]
        // A real, set-up activity is passed because the purchase is started from an activity.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        // Nothing is ever added to ownedPurchases, and the expected answer is
        // Left(PurchaseCanceled).
        val result = PurchaseSubscription(authenticator, userRepository, playStore)
            .answer(PurchaseRequest(activity, tier.skuDetails))

        assertEquals(Either.Left(PlayStoreFailure.PurchaseCanceled), result)
        // When the purchase ends this way, neither a purchase_history entry nor the premium flag
        // may be written.
        assertTrue(users.document("me").collection("purchase_history").get().result!!.documents.isEmpty())
        assertEquals(false, storedPremium())
        assertFalse(authenticator.getCurrentUser()!!.isPremium)
    }

    @Test
    fun `a premium flag with no purchase behind it is removed`() {
        // Both flags start true while nothing is owned, so the check has to clear both and must
        // leave no premium removal pending.
        signIn(premium = true)

        val user = CheckUserSubscription(authenticator, userRepository, playStore).answer(Unit).getOrThrow()

        assertFalse(user.isPremium)
        assertFalse(authenticator.getCurrentUser()!!.isPremium)
        assertEquals(false, storedPremium())
        assertFalse(authenticator.isPendingPremiumRemoval)
    }

    @Test
    fun `a purchase activates premium and is acknowledged once`() {
        signIn(premium = false)
        val purchase = Purchase("order-1", "token-1", "suggar_sub_tier_2", 0)
        BillingClient.ownedPurchases.add(purchase)
        val acknowledged = mutableListOf<String>()
        // Delegates every call to playStore and records each token handed to acknowledgePurchase,
        // so the acknowledgements can be counted.
        val countingStore = object : PlayStoreManager by playStore {
            override suspend fun acknowledgePurchase(purchaseToken: String) =
                playStore.acknowledgePurchase(purchaseToken).also { acknowledged += purchaseToken }
        }
        val check = CheckUserSubscription(authenticator, userRepository, countingStore)

        // The first check finds the owned tier 2 purchase and answers with a premium user.
        assertTrue(check.answer(Unit).getOrThrow().isPremium)
        // The check runs a second time on purpose: the purchase is already acknowledged, so it
        // must not be acknowledged again, and the single-entry list below checks this.
        check.answer(Unit)

        assertEquals(true, storedPremium())
        assertTrue(authenticator.getCurrentUser()!!.isPremium)
        // This reads the same Purchase object that was put in ownedPurchases, so the
        // acknowledgement has to reach that object.
        assertTrue(purchase.isAcknowledged)
        assertEquals(listOf("token-1"), acknowledged)
    }
}
