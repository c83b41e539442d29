/*
 * Implements the FAQ and support-ticket repository by handing each call straight to the injected
 * FaqApi and returning its Single unchanged. No caching, mapping, retry or scheduling happens at
 * this layer, so callers subscribe, choose threads and handle errors themselves.
 */
package app.faq

import io.reactivex.Single
import ir.norrenix.diet.faq.data.remote.api.FaqApi
import ir.norrenix.diet.faq.data.remote.models.ResponseDeleteFaqVote
import ir.norrenix.diet.faq.data.remote.models.ResponseFaqCategories
import ir.norrenix.diet.faq.data.remote.models.ResponseFaqSubCategory
import ir.norrenix.diet.faq.data.remote.models.ResponseFaqVote
import ir.norrenix.diet.faq.data.remote.models.ResponseSearchFaq
import ir.norrenix.diet.faq.data.remote.models.ResponseSupportUnreadTicketCount
import ir.norrenix.diet.faq.data.remote.models.ResponseTicketsList
import ir.norrenix.diet.faq.data.remote.models.SuppotTicketsItem
import ir.norrenix.diet.network.models.BaseResponse

/**
 * implement of faq repository
 * @property api FaqApi
 */
class FaqRepositoryImpl(private val api: FaqApi
) : FaqRepository {
  /**
   * Category listing maps onto the API's getCategoriesList; only the name differs.
   */
  override fun getCategories(): Single<ResponseFaqCategories> =
    api.getCategoriesList()

  override fun getSubCategories(id: String): Single<ResponseFaqSubCategory> =
    api.getSubCategories(id)

  override fun getTickets(): Single<ResponseTicketsList> =
    api.getTickets()

  override fun search(query: String): Single<ResponseSearchFaq> =
    api.search(query)

  override fun getSupportUnreadTicketCount(): Single<ResponseSupportUnreadTicketCount> =
    api.getSupportUnreadTicketCount()

  /**
   * A null title is passed through unchanged to the API.
   */
  override fun createTickets(
    text: String,
    title: String?
  ): Single<SuppotTicketsItem> = api.createTickets(text, title)

  /**
   * Both nullable arguments are forwarded untouched, in the same order, to api.updateTicket.
   */
  override fun updateTicket(
    id: String,
    title: String?,
    closed: Boolean?
  ): Single<SuppotTicketsItem> = api.updateTicket(id, title, closed)

  override fun deleteVote(id: String): Single<ResponseDeleteFaqVote> = api.deleteVote(id)

  /**
   * isHelpful goes to the API with the id; withdrawing a vote is the separate deleteVote call.
   */
  override fun vote(id: String, isHelpful: Boolean): Single<ResponseFaqVote> =
     api.vote(id, isHelpful)

  override fun impression(id: String): Single<BaseResponse> = api.impression(id)

}
