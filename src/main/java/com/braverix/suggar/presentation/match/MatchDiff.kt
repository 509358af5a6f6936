/*
 * Tells DiffUtil how to pair users between two lists: an equal uid means the same row, and equals
 * decides whether that row's content changed.
 */
package com.braverix.suggar.presentation.match

import androidx.recyclerview.widget.DiffUtil
import com.braverix.suggar.domain.model.User

/**
 * The same user is the same uid; its card is redrawn when any field changed.
 */
class MatchDiff : DiffUtil.ItemCallback<User>() {

    override fun areItemsTheSame(oldItem: User, newItem: User): Boolean {
        return oldItem.uid == newItem.uid
    }

    override fun areContentsTheSame(oldItem: User, newItem: User): Boolean {
        return oldItem == newItem
    }
}
