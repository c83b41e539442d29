// Waiting, not compiled: the branches cut from src/main/java/app/dispatch3/StringArgAction.kt, which keeps the app's own: library lambdas R8 merged in, and branches no caller in the app uses.
package app.dispatch3

import accounts.AccountView
import arch.FunctionCallback
import codes.CodeView
import confirm.ConfirmView
import details.DetailView
import dialogs.DialogView
import entries.EntryView
import presenter.BasePresenter
import results.ResultView
import screens.InputScreenView
import screens.ListScreenView
import sheets.SheetView
import sqlite.SqlDatabase

/**
 * The argument is fixed at construction. `kind` only affects run; apply ignores it.
 */
class StringArgAction(@JvmField val argument: String, @JvmField val kind: Int) :
  FunctionCallback,
  BasePresenter.ViewAction {
  /**
   * Executes the argument as SQL on the database and always returns null.
   */
  override fun apply(input  : Any?): Any? {

    val value = argument
      val database : SqlDatabase = input as SqlDatabase
        database.execSql(value)

    return null
  }

  override fun run(view  : Any?) {

    val value = argument
    // Kind 0 and anything above 28 go to ResultView.showMessage; a view that does not match its
    // kind fails the cast.
    when (kind) {
        1 -> (view as  InputScreenView).showTitle(value)
        2 -> (view as  InputScreenView).showDescription(value)
        3 -> (view as  ListScreenView).showMessage(value)
        4 -> (view as  DialogView).showTitle(value)
        5 -> (view as  DialogView).showMessage(value)
        6 -> (view as  SheetView).showError(value)
        7 -> (view as CodeView).onTokenReceived(value)
        8 -> (view as CodeView).showError(value)
        9 -> (view as CodeView).showMessage(value)
        10 -> (view as AccountView).onTokenReceived(value)
        11 -> (view as AccountView).showError(value)
        12 -> (view as AccountView).showInlineError(value)
        13 -> (view as AccountView).showMessage(value)
        14 -> (view as AccountView).showDialogError(value)
        15 -> (view as AccountView).showToastError(value)
        16 -> (view as AccountView).showInfo(value)
        17 -> (view as AccountView).showSnackError(value)
        18 -> (view as AccountView).showNotice(value)
        19 -> (view as ConfirmView).showError(value)
        20 -> (view as ConfirmView).showMessage(value)
        24 -> (view as EntryView).showMessage(value)
        25 -> (view as EntryView).showTitle(value)
        26 -> (view as EntryView).showError(value)
        27 -> (view as DetailView).showMessage(value)
        else -> (view as ResultView).showMessage(value)
      }
    }
}
