/*
 * Restyles a text input on the name, phone or verification screen when it gains or loses focus.
 * Each constructor stores its fragment as Any and fixes a type code, and onFocusChange casts the
 * target back according to that code. On focus, each field's hint turns blue. On blur, the hint
 * takes the secondary color and its prompt text, and the icons follow the field's content. The
 * phone and code branches also check lengths and push errors through their fragment or view model.
 * Every branch dereferences the fragment's binding with !!, so focus events must arrive only while
 * that binding is set.
 */
package app.ui.listeners3

import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import ir.norrenix.diet.R
import ir.norrenix.diet.user.view.nameAndLastName.NameFragment
import ir.norrenix.diet.user.view.phoneNumber.LoginFragment2
import ir.norrenix.diet.user.view.verifyCode.VerifyFragment2

class UserInputFocusListener : View.OnFocusChangeListener {
    private val target: Any
    /**
     * The type is set only by the constructors: 0 for NameFragment, 1 for LoginFragment2 and 2 for
     * VerifyFragment2. It is never changed afterwards, so each cast below matches the target's
     * real class.
     */
    private val type: Int

    constructor(target: NameFragment) {
        type = 0
        this.target = target
    }

    constructor(target: LoginFragment2) {
        type = 1
        this.target = target
    }

    constructor(target: VerifyFragment2) {
        type = 2
        this.target = target
    }

    /**
     * Branches on the type first and then on hasFocus. It only changes the input layout and view
     * model values of the stored fragment, and it ignores the view it receives.
     */
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        when(type){
            0 -> {
                val fragment =  target as NameFragment
                fragment.binding!!.let {
                    if (hasFocus) {
                        it.inputLayout.setDefaultHintTextColor(
                            ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    fragment.requireContext(), R.color.blue)))
                        it.inputLayout.hint = fragment.resources.getString(R.string.name)
                        // The start icon is hidden while editing. On blur it comes back only when
                        // the field is empty.
                        it.inputLayout.setStartIconVisible(false)
                    } else {
                        it.inputLayout.setDefaultHintTextColor(
                            ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    fragment.requireContext(), R.color.secondary_text)))
                        it.inputLayout.hint = fragment.resources.getString(R.string.enter_name)
                        // The elvis operator binds tighter than the comparison, so this reads as
                        // (length ?: 0) > 0, and a missing edit text counts as length 0. When
                        // there is text, the start icon is left as the focus branch set it, which
                        // is hidden.
                        if(it.inputLayout.editText?.length() ?: 0 > 0){
                            it.inputLayout.setEndIconVisible(true)
                        }else{
                            it.inputLayout.setEndIconVisible(false)
                            it.inputLayout.setStartIconVisible(true)
                        }
                    }
                }
            }
            1 -> {
                val fragment =  target as LoginFragment2
                fragment.binding!!.let {
                    // Blur branch for the phone field. It restores the prompt styling, sets the
                    // icons, then runs up to two validations that can each call submitPhoneNumber.
                    if (!hasFocus) {
                        it.phoneLayout.setDefaultHintTextColor(
                            ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    fragment.requireContext(), R.color.secondary_text)))
                        val isEmpty = it.phoneLayout.editText?.text.toString().trim().length == 0
                        if(isEmpty) {
                            it.phoneLayout.setStartIconVisible(true)
                            // isLoading is reset only when the blurred field is empty.
                            fragment.viewModel.isLoading.setValue(false)
                        }else{
                            it.phoneLayout.setStartIconVisible(false)
                        }
                        // End icon visibility depends on nameLiveData, not on the edit text. It
                        // shows only when the trimmed value is non-blank and isValidPhoneNumber
                        // accepts it.
                        it.phoneLayout.setEndIconVisible(
                            if (fragment.sharedViewModel.nameLiveData.value?.trim().isNullOrEmpty())
                                false
                            else
                                fragment.viewModel.isValidPhoneNumber(
                                    fragment.sharedViewModel.nameLiveData.value?.trim().toString()))
                        // This check does not trim, unlike the one above. A value of "  " keeps
                        // the current hint.
                        if (fragment.sharedViewModel.nameLiveData.value.isNullOrEmpty())
                            it.phoneLayout.setHint(fragment.resources.getString(R.string.hint_enter_phone_number))

                        val length = it.phoneLayout.editText?.text?.trim().toString().length
                        // The range runs from 1 to 10 characters after trimming. For example,
                        // "0912" has length 4 and reports phone_number_error. Empty input and
                        // input of 11 or more characters skip this step.
                        if(length in 1..10){
                            val error = fragment.resources.getString(R.string.phone_number_error)
                            fragment.submitPhoneNumber(error)

                        }

                        // The length is measured after trimming, but isValidPhoneNumber gets the
                        // untrimmed value. Only an 11-character value that fails validation sets
                        // inputVisibility to -2 and reports the format error.
                        if (!fragment.sharedViewModel.nameLiveData.value.isNullOrEmpty() &&
                                fragment.sharedViewModel.nameLiveData.value!!.trim().length == 11 &&
                                !fragment.viewModel.isValidPhoneNumber(
                                    fragment.sharedViewModel.nameLiveData.value!!
                                )
                        ){
                            fragment.viewModel.inputVisibility.setValue(-2)
                            val error = fragment.resources.getString(R.string.phone_number_format_error)
                            fragment.submitPhoneNumber(error)

                        }

                    } else
                    {
                        // On focus the loading state is cleared and the hint returns to the phone
                        // label. The end icon uses the same rule as on blur.
                        fragment.viewModel.isLoading.setValue(false)
                        it.phoneLayout.setHint(fragment.resources.getString(R.string.phone))
                        it.phoneLayout.setDefaultHintTextColor(ColorStateList.valueOf(
                            ContextCompat.getColor(
                                fragment.requireContext(),
                                R.color.blue
                            )
                        ))
                        it.phoneLayout.setStartIconVisible(false)
                        it.phoneLayout.setEndIconVisible(
                            if (fragment.sharedViewModel.nameLiveData.value?.trim().isNullOrEmpty())
                                false
                            else
                                fragment.viewModel.isValidPhoneNumber(
                                    fragment.sharedViewModel.nameLiveData.value?.trim().toString()))
                    }
                }
            }
            else -> {
                // Verification code branch. On focus it removes any shown error. On blur it flags
                // codes of 1 to 3 characters.
                val fragment =  target as VerifyFragment2
                fragment.binding!!.let {
                    if (hasFocus) {
                       // The code error flag (isLoadingLiveData) is cleared while the code field is edited.
                       fragment.viewModel.isLoadingLiveData.setValue(false)
                        it.codeInputLayout.hint = fragment.resources.getString(R.string.verify_code)
                        it.codeInputLayout.setDefaultHintTextColor(ColorStateList.valueOf(ContextCompat.getColor(fragment.requireContext(), R.color.blue)))
                        it.codeInputLayout.setErrorEnabled(false)
                        it.codeInputLayout.setStartIconVisible(false)
                        // The end icon shows on focus only when the trimmed code is not empty.
                        it.codeInputLayout.setEndIconVisible(it.codeInputLayout.editText?.text.toString().trim().length > 0)
                    } else
                    {
                        it.codeInputLayout.setDefaultHintTextColor(ColorStateList.valueOf(
                            ContextCompat.getColor(
                                fragment.requireContext(),
                                R.color.secondary_text
                            )
                        ))
                        it.codeInputLayout.hint = fragment.resources.getString(R.string.hint_enter_verify_code)
                        // This length is untrimmed. For example, "12" gives 2 and sets code_error
                        // both in the view model and on the layout, while 0 or 4 and more clears
                        // the error.
                        when(it.codeInputLayout.editText?.text?.length ?: 0){
                            in 1..3 ->{
                                it.codeInputLayout.setEndIconVisible(true)
                                it.codeInputLayout.setErrorEnabled(true)
                                fragment.viewModel.errorMessageLiveData.setValue(fragment.resources.getString(R.string.code_error))
                                it.codeInputLayout.error = fragment.resources.getString(R.string.code_error)
                            }
                            else ->{
                                it.codeInputLayout.setEndIconVisible(false)
                                it.codeInputLayout.setErrorEnabled(false)
                                // The trimmed length is measured again here. Four spaces reach
                                // this branch with untrimmed length 4 but give a trimmed length of
                                // 0.
                                val length = it.codeInputLayout.editText?.text?.trim().toString().length
                                // An empty code brings back the start icon and clears the
                                // error flag.
                                if(length == 0){
                                    it.codeInputLayout.setStartIconVisible(true)
                                    fragment.viewModel.isLoadingLiveData.setValue(false)
                                }else{
                                    it.codeInputLayout.setStartIconVisible(false)
                                }
                            }
                        }

                    }
                }

            }
        }



    }


}
