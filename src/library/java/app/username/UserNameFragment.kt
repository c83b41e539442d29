// The names app/dispatch/DietGenerationHandler.kt imports for the username sheet and its presenter (kind 26), which
// the app writes username.UsernameBottomSheet and username.UsernamePresenter; not compiled, like the rest of src/library.
package app.username

typealias UserNameFragment = username.UsernameBottomSheet
typealias UserNamePresenter = username.UsernamePresenter
