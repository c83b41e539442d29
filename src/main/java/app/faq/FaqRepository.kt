package app.faq

import ae.m_2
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
   * @return m_2<ResponseFaqCategories>
   */
  fun getCategories(
  ): m_2<ResponseFaqCategories>

  /**
   * call api for get faq sub categories
   * @param id String
   * @return m_2<ResponseFaqSubCategory>
   */
  fun getSubCategories(
    id: String
  ): m_2<ResponseFaqSubCategory>

  /**
   * call api for get faq tickets
   * @return m_2<ResponseTicketsList>
   */
  fun getTickets(): m_2<ResponseTicketsList>

  /**
   * call api for get faq search
   * @param query String
   * @return m_2<ResponseSearchFaq>
   */
  fun search(query: String): m_2<ResponseSearchFaq>

  /**
   * call api for get supportUnreadTicketCount
   * @return m_2<ResponseSupportUnreadTicketCount>
   */
  fun getSupportUnreadTicketCount(): m_2<ResponseSupportUnreadTicketCount>

  /**
   * call api for createTickets
   * @param text String
   * @param title String?
   * @return m_2<SuppotTicketsItem>
   */
  fun createTickets(
    text: String,
    title: String?
  ): m_2<SuppotTicketsItem>

  /**
   * call api for updateTicket
   * @param id String
   * @param title String?
   * @param closed Boolean?
   * @return m_2<SuppotTicketsItem>
   */
  fun updateTicket(
    id: String,
    title: String?,
    closed: Boolean?
  ): m_2<SuppotTicketsItem>

  /**
   * call api for deleteVote
   * @param id String
   * @return m_2<ResponseDeleteFaqVote>
   */
   fun deleteVote(
       id :String
    ):m_2<ResponseDeleteFaqVote>

  /**
   * call api for vote
   * @param id String
   * @param isHelpful Boolean
   * @return m_2<ResponseFaqVote>
   */
  fun vote(
    id :String,
    isHelpful :Boolean
    ): m_2<ResponseFaqVote>

  /**
   * call api for impression
   * @param id String
   * @return m_2<BaseResponse>
   */
  fun impression(
    id :String
  ):m_2<BaseResponse>
}
