package app.auth

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.AuthRepository
import app.data.model.AuthState
import app.data.model.LoggedIn
import app.data.model.NeedsRecovery
import app.data.model.NeedsTenantSelect
import app.pelmeto.Site
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AuthViewModel(
  val repository: AuthRepository,
  initialSite: Site,
  val onSiteSelected: (Any?) -> Any?,
) : ViewModel() {
  var countdownJob: Job? = null
  var selectionToken: String? = null
  /**
   * The initial state starts with countdown 0 and every boolean false.
   */
  val state = MutableStateFlow(
    LoginUiState(initialSite, LoginStep.Phone, LoginMethod.Otp, "", "", "", "", false, false, false, 0, null, null, null, null, false),
  )
  val uiState = state.asStateFlow()

  // Shows the agreement notice and returns false until the terms are accepted
  val isSubmittable: Boolean
    get() {
      if (state.value.agreed) {
        return true
      }
      // Retries until state.compareAndSet returns true, each time rebuilding from the latest
      // state.value; the same loop is used for every update below.
      while (true) {
        val value = state.value
        if (state.compareAndSet(value, value.copy(error = value.strings.mustAgreeLabel))) {
          break
        }
      }
      return false
    }

  fun handleEvent(event: AuthState) {
    when (event) {
      is LoggedIn -> {
        while (true) {
          val value = state.value
          if (state.compareAndSet(value, value.copy(submitting = false, loggedIn = true))) {
            break
          }
        }
      }
      is NeedsTenantSelect -> {
        // selectionToken is stored before tenants are published, so observers that react to tenants
        // can already read it.
        selectionToken = event.selectionToken
        while (true) {
          val value = state.value
          if (state.compareAndSet(value, value.copy(submitting = false, tenantChoices = event.tenants))) {
            break
          }
        }
      }
      is NeedsRecovery -> {
        while (true) {
          val value = state.value
          if (state.compareAndSet(
              value,
              value.copy(
                submitting = false,
                recovery = RecoveryPrompt(event.recoveryToken, event.deletedAt),
              ),
            )) {
            break
          }
        }
      }
      else -> throw NoWhenBranchMatchedException()
    }
  }

  // Decrements the countdown once per second until it reaches zero
  suspend fun runCountdown() {
    // Returns at once when no countdown is running. Example: from 3, it ticks at 1s, 2s and 3s and
    // stops at 0.
    if (state.value.countdown <= 0) {
      return
    }
    delay(1000L)
    while (true) {
      while (true) {
        val value = state.value
        // coerceAtLeast keeps the value from going below 0 if another writer lowered it first.
        if (state.compareAndSet(value, value.copy(countdown = (value.countdown - 1).coerceAtLeast(0)))) {
          break
        }
      }
      if (state.value.countdown <= 0) {
        break
      }
      delay(1000L)
    }
  }

  fun submitCode() {
    val accountValid: Boolean
    val value = state.value
    // isSubmittable is checked first so the agreement notice appears even when the address is
    // invalid.
    if (isSubmittable) {
      if (value.usesEmailLogin) {
        accountValid = LoginUiState.EMAIL_PATTERN.matches(value.email)
      } else {
        accountValid = LoginUiState.PHONE_PATTERN.matches(value.phone)
      }
      // A code is requested only when the address matches, no countdown is running and no request
      // is in flight.
      if (accountValid && value.countdown == 0 && !value.sendingCode) {
        viewModelScope.launch { SendVerificationCodeTask(this, this@AuthViewModel, value).run() }
      }
    }
  }

  fun submitPhone() {
    val value = state.value
    // The password must have at least 8 characters.
    if (isSubmittable && LoginUiState.PHONE_PATTERN.matches(value.phone) && value.password.length >= 8 && !value.submitting) {
      viewModelScope.launch { runLogin(value) }
    }
  }

  fun showError(message: String?) {
    while (true) {
      val value = state.value
      // The message is written into error; null is stored as is.
      if (state.compareAndSet(value, value.copy(error = message))) {
        break
      }
    }
  }

  fun resendCode() {
    val value = state.value
    // This uses the state's own isSubmittable(), not this class's property, so no agreement notice
    // is written here.
    if (!value.isSubmittable) {
      return
    }

    viewModelScope.launch { LoginTask(this@AuthViewModel, value).run() }
  }

  // The password setter is ActionDispatcher kind 3.
  fun onPasswordChange(input: String) {
    ActionDispatcher(3, this).invoke(input)
  }

  // The chosen site is saved through onSiteSelected (WebViewFactory kind 0).
  // A site that logs in another way (phone / e-mail) starts the form over: code login, first step, no countdown.
  fun selectSite(site: Site) {
    val restart = (site.countryCode != null) != state.value.usesEmailLogin
    if (restart) countdownJob?.cancel()
    state.update {
      if (restart) it.copy(site = site, error = null, mode = LoginMethod.Otp, step = LoginStep.Phone, code = "", countdown = 0)
      else it.copy(site = site, error = null)
    }
    onSiteSelected(site)
  }

  // Same country, other language (Indonesian sites: 中文 ↔ Bahasa Indonesia).
  fun switchLanguage() {
    selectSite(state.value.site.findCounterpart() ?: return)
  }

  // Tenant choice and recovery are ActionDispatcher kinds 5 and 6.
  fun selectTenant(tenantId: String) {
    ActionDispatcher(5, this).invoke(tenantId)
  }

  fun dismissTenantSelect() = state.update { it.copy(tenantChoices = null) }

  // action is "recover" or "register".
  fun resolveRecovery(action: String) {
    ActionDispatcher(6, this).invoke(action)
  }

  fun dismissRecovery() = state.update { it.copy(recovery = null) }
}
