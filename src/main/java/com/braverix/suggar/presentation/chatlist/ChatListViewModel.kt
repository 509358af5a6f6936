/*
 * Empty BaseViewModel subclass marked deprecated; it adds no state or behaviour.
 */
package com.braverix.suggar.presentation.chatlist

import com.braverix.suggar.core.presentation.BaseViewModel

@Deprecated("Not necessary... waiting to delete")
class ChatListViewModel : BaseViewModel() {
}
