/*
 * Forwards each suggested-user callback into the matching FeedAdapter subject, so item clicks,
 * follow taps and deletes each reach their own stream.
 */
package tribune.feed

import ir.norrenix.diet.network.models.tribune.search.UserSearch

internal class SuggestionActionRouter(val adapter: FeedAdapter) : SuggestedUsersAdapter.UserActionListener {

	override fun onItemClick(item: UserSearch) {
		adapter.itemClickSubject.onNext(item)
	}

	override fun onFollowClick(item: UserSearch) {
		adapter.followSubject.onNext(item)
	}

	override fun onDeleteClick(item: UserSearch) {
		adapter.deleteSubject.onNext(item)
	}
}
