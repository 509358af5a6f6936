/*
 * Shows one conversation with a match: it reads the match from a JSON navigation argument, shows
 * that person's picture, name and online state, and sends what the user types. In onCreate it
 * starts observing the view model's failure and view-state streams and asks for history before any
 * view exists. The adapter is a field, so items that arrive early are kept and appear once
 * onViewCreated attaches it to the list. onSendPressed only hands the text to the view model and
 * clears the field; the list changes only through chatViewState.
 */
package com.braverix.suggar.presentation.chat

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.ToggleButton
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.braverix.suggar.R
import com.braverix.suggar.core.extension.failure
import com.braverix.suggar.core.extension.observe
import com.braverix.suggar.core.extension.withLastSeenRelativeFormat
import com.braverix.suggar.domain.model.MatchInfo
import com.google.android.material.button.MaterialButton
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ChatFragment : Hilt_ChatFragment(R.layout.chat_fragment) {

    private val args: ChatFragmentArgs by navArgs()
    /**
     * Parsed from the argument JSON on first use and reused after that, so onCreate and
     * onViewCreated see the same MatchInfo.
     */
    private val mMatchInfo: MatchInfo by lazy {
        Gson().fromJson(args.chatMatchInfoJson, MatchInfo::class.java)
    }
    private val chatViewModel by viewModels<ChatViewModel>()
    private val mChatAdapter = ChatAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        failure(chatViewModel.failure, ::handleFailure)
        // Loading is ignored; history goes in front of what is already shown, and a single message
        // goes at the end.
        observe(chatViewModel.chatViewState) { chatViewState ->
            when (chatViewState) {
                is ChatViewState.Loading -> return@observe
                is ChatViewState.ChatHistoryReceived -> mChatAdapter.addChatHistory(chatViewState.data.toMutableList())
                is ChatViewState.MessageReceived -> mChatAdapter.addChatItem(chatViewState.message)
            }
        }
        // The history request uses the same matchUid that onSendPressed later sends with.
        chatViewModel.requestChatHistory(mMatchInfo.matchUid)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Glide.with(view)
            .load(mMatchInfo.user.profilePicturesUris.getOrNull(0))
            .transform(CenterCrop(), CircleCrop())
            .into(requireView().findViewById<ImageView>(R.id.chatUserPicture))

        requireView().findViewById<TextView>(R.id.chatUserName).text =
            mMatchInfo.user.userFullName
        // Checked means online. Only when the user is offline is the button text replaced by the
        // last-seen time, and a null lastSeen leaves the text empty.
        requireView().findViewById<ToggleButton>(R.id.chatUserOnlineStatus).isChecked =
            mMatchInfo.user.isOnline
        if (!mMatchInfo.user.isOnline) {
            requireView().findViewById<ToggleButton>(R.id.chatUserOnlineStatus).text =
                mMatchInfo.user.lastSeen?.withLastSeenRelativeFormat("MMMM dd, yyyy")
        }

        // Returning false for any action other than send lets the editor's default handling run.
        requireView().findViewById<EditText>(R.id.chatMessageField).setOnEditorActionListener { _, actionId, _ ->
            if (actionId != EditorInfo.IME_ACTION_SEND) return@setOnEditorActionListener false
            onSendPressed()
            true
        }

        requireView().findViewById<MaterialButton>(R.id.chatBack).setOnClickListener {
            hideKeyboard()
            navController.navigateUp()
        }
        requireView().findViewById<MaterialButton>(R.id.chatMessageSendAction).setOnClickListener {
            onSendPressed()
        }
        requireView().findViewById<RecyclerView>(R.id.chatMessageList).adapter = mChatAdapter
    }

    private fun onSendPressed() {
        chatViewModel.requestSendChat(mMatchInfo.matchUid,
            requireView().findViewById<EditText>(R.id.chatMessageField).text.toString())
        // The field is cleared straight after the request, whatever the request's outcome.
        requireView().findViewById<EditText>(R.id.chatMessageField).setText("")
    }
}
