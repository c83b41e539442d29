package app.faq

import io.reactivex.Single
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
 * Faq repo
 */
interface FaqRepository {

  /**
   * call api for get faq Categories
   * @return Single<ResponseFaqCategories>
   */
  fun getCategories(
  ): Single<ResponseFaqCategories>

  /**
   * call api for get faq sub categories
   * @param id String
   * @return Single<ResponseFaqSubCategory>
   */
  fun getSubCategories(
    id: String
  ): Single<ResponseFaqSubCategory>

  /**
   * call api for get faq tickets
   * @return Single<ResponseTicketsList>
   */
  fun getTickets(): Single<ResponseTicketsList>

  /**
   * call api for get faq search
   * @param query String
   * @return Single<ResponseSearchFaq>
   */
  fun search(query: String): Single<ResponseSearchFaq>

  /**
   * call api for get supportUnreadTicketCount
   * @return Single<ResponseSupportUnreadTicketCount>
   */
  fun getSupportUnreadTicketCount(): Single<ResponseSupportUnreadTicketCount>

  /**
   * call api for createTickets
   * @param text String
   * @param title String?
   * @return Single<SuppotTicketsItem>
   */
  fun createTickets(
    text: String,
    title: String?
  ): Single<SuppotTicketsItem>

  /**
   * call api for updateTicket
   * @param id String
   * @param title String?
   * @param closed Boolean?
   * @return Single<SuppotTicketsItem>
   */
  fun updateTicket(
    id: String,
    title: String?,
    closed: Boolean?
  ): Single<SuppotTicketsItem>

  /**
   * call api for deleteVote
   * @param id String
   * @return Single<ResponseDeleteFaqVote>
   */
   fun deleteVote(
       id :String
    ):Single<ResponseDeleteFaqVote>

  /**
   * call api for vote
   * @param id String
   * @param isHelpful Boolean
   * @return Single<ResponseFaqVote>
   */
  fun vote(
    id :String,
    isHelpful :Boolean
    ): Single<ResponseFaqVote>

  /**
   * call api for impression
   * @param id String
   * @return Single<BaseResponse>
   */
  fun impression(
    id :String
  ):Single<BaseResponse>
}
