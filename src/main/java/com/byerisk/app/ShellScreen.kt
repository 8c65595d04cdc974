/*
 * Composes the whole shell around one WebViewManager, which holds the current site and caches a
 * WebView per tab key. Consent comes first, then the first-run chooser, then a Box. The Box stacks
 * the tab page above the bottom bar, with the overlay chooser and the login on top of both. The
 * login, chooser, tab and error states go as objects to AppActionHandler, SitePickHandler and
 * SyncSitesAction. Pages and picks can then change them outside composition, and the next
 * recomposition follows.
 */
package com.byerisk.app

import android.content.Context
import android.net.Uri
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.viewmodel.compose.viewModel
import app.auth.AuthViewModel
import app.pelmeto.AppActionHandler
import app.pelmeto.ApiCallCoroutine
import app.pelmeto.Failed
import app.pelmeto.FileChooserLauncher
import app.pelmeto.PageChangeListener
import app.pelmeto.PelmeToSheet
import app.pelmeto.RetryButton
import app.pelmeto.SitePickHandler
import app.pelmeto.SiteWebView
import app.pelmeto.SyncSitesAction
import app.pelmeto.ViewStateSetter
import app.pelmeto.WebViewManager
import app.util.LoginScreen
import app.util.RegionPickerScreen
import app.web.MiscAction
import app.web.ProviderCallback
import app.web.StateUpdater
import app.web.WebViewFactory
import app.web.aggregateViewModelFactory

/**
 * The app's root: privacy consent on first launch, then the site's tabs (one WebView each) with a bottom bar,
 * the login screen over them without a token or when a page asks for it, and the full-screen site chooser.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun ShellScreen(consent: MutableState<Boolean>) {
    val context = LocalContext.current
    // Until consent turns true nothing below is composed. No manager, API call or WebView exists
    // yet.
    if (!consent.value) {
        ConsentDialog(onAgree = { ProviderCallback(context, 0, consent)() }, onDecline = { MiscAction(1, context)() })
        return
    }
    val app = ByeRiskApplication.instance
    val manager = remember { WebViewManager(context) }
    // The DisposableEffectResult that WebViewFactory kind 2 returns is the cleanup. It runs when
    // ShellScreen leaves composition.
    DisposableEffect(manager) { WebViewFactory(2, manager)(null) as DisposableEffectResult }
    val scope = rememberCoroutineScope()
    // Checked only when first remembered. After that only the handlers, onBack and SyncSitesAction
    // change it.
    val showLogin = remember { mutableStateOf(app.tokenStore.getToken() == null) }
    // Saveable, so the count of logins shown survives activity recreation. It keys the login's
    // view model.
    val logins = rememberSaveable { mutableIntStateOf(0) }
    val showSitePicker = remember { mutableStateOf(false) }
    // No site saved yet: the first run's chooser comes before the login or the shell.
    val firstRun = remember { mutableStateOf(!context.getSharedPreferences("byerisk_app_site", Context.MODE_PRIVATE).contains("base")) }
    // Bumping this reruns the LaunchedEffect that reloads the page. SyncSitesAction holds it for
    // that purpose.
    val retry = remember { mutableIntStateOf(0) }
    val errorState = remember { mutableStateOf<Failed?>(null) }
    val site = manager.site
    val currentSite = remember { mutableStateOf(site) }
    // site.tabs.first() throws if a site has no tabs, so every site must have at least one.
    val currentTab = remember { mutableStateOf(site.tabs.first()) }
    // Holds the page's file chooser callback while the picker activity is open. The launcher's
    // result goes to StateUpdater kind 2 together with this state.
    val pending = remember { mutableStateOf<ValueCallback<Array<Uri>>?>(null) }
    val launcher = rememberLauncherForActivityResult(StartActivityForResult()) { StateUpdater(pending as MutableState<Any?>, 2)(it) }
    // Keyed on manager, so the handlers are installed once, before any WebView below is built.
    remember(manager) {
        // The MutableState objects, not their values, are passed. This lets the handler change
        // them from page callbacks long after this composition.
        manager.onNavAction = AppActionHandler(app, { showLogin.value = true }, context, scope, currentTab, showLogin, manager, errorState, showSitePicker)
        manager.fileChooser = FileChooserLauncher(pending, launcher)
    }
    val apiState = remember { mutableStateOf<Any?>(null) }
    LaunchedEffect(Unit) { ApiCallCoroutine(app, apiState).call() }
    // A switch of site through the manager (a link to another site, the chooser) lands on a tab of the new site.
    val tab = currentTab.value.takeIf { it in site.tabs } ?: site.tabs.first()
    // Runs after each composition. Writing a value equal to the stored one does not cause another
    // recomposition under the default equality policy.
    SideEffect { currentSite.value = site; currentTab.value = tab }
    if (firstRun.value) {
        // Nothing else is composed while this is shown. Null fills the slots where the overlay
        // picker gets the current site and its close action.
        RegionPickerScreen(SitePickHandler(firstRun, context, manager, currentSite, errorState), null, null, currentComposer, 0, 6)
        return
    }
    // The tab pages were built with the token of their time: a login or a sign-out since rebuilds them.
    val token = app.tokenStore.getToken().orEmpty()
    // A remembered array rather than a state can be written during composition without scheduling
    // another pass. When a login swaps in a new token, the mismatch destroys all WebViews once and
    // the array then matches.
    val builtFor = remember { arrayOf(token) }
    if (builtFor[0] != token) { builtFor[0] = token; manager.destroyAll() }

    Box(Modifier.fillMaxSize()) {
        Column(Modifier.fillMaxSize()) {
            Box(Modifier.weight(1f).fillMaxWidth()) {
                // A rebuilt WebView (site switch, new token) gets a view and a load of its own.
                val web = manager.webViews.getOrPut(tab.key) { SiteWebView(context, tab, site, token, manager) }
                // When the cached object changes, everything inside is discarded: the load runs
                // again and the factory builds a new view.
                key(web) {
                    // Runs on the first composition of this WebView and again on every retry bump.
                    LaunchedEffect(retry.intValue) { web.load() }
                    // The login or the site chooser over the tab takes back from its page.
                    BackHandler(enabled = web.canGoBack.value == true && !showLogin.value && !showSitePicker.value) { PageChangeListener(web, 0)() }
                    AndroidView(
                        factory = { (ViewStateSetter(web, 1)(it) as WebView).also { view -> (view.parent as? ViewGroup)?.removeView(view) } },
                        modifier = Modifier.fillMaxSize(),
                    )
                    (web.viewState.value as? Failed)?.let { ErrorView(it, PageChangeListener(web, 2)) }
                }
            }
            // A tap goes through StateUpdater kind 1 with currentTab. The next pass selects that
            // tab and its cached WebView.
            PelmeToSheet.Content(ArrayList(site.tabs), tab, StateUpdater(currentTab as MutableState<Any?>, 1), Modifier)
        }
        // Later children of the Box draw on top, so the chooser covers the tabs and the login
        // covers the chooser.
        if (showSitePicker.value) {
            val pick = SitePickHandler(showSitePicker, context, manager, currentSite, errorState)
            // A pick lands on the picked site's first tab, also when it is the site shown.
            RegionPickerScreen({ pick(it); currentTab.value = it.tabs.first() }, site, { showSitePicker.value = false }, currentComposer, 0, 0)
        }
        if (showLogin.value) {
            // Each login shown gets a view model of its own (the first the default one): a finished one would close it at once.
            val vm = viewModel<AuthViewModel>(key = logins.intValue.takeIf { it > 0 }?.let { "login-$it" }, factory = aggregateViewModelFactory)
            // The count goes up when the login leaves composition, so the next showing gets a new
            // key.
            DisposableEffect(Unit) { onDispose { logins.intValue++ } }
            // Opened over a signed-in shell, the login can be closed again; without a token back leaves the app.
            val onBack = if (app.tokenStore.getToken() != null) ({ showLogin.value = false }) else null
            // The login starts on the site shown, which a link or the chooser may have changed since.
            LaunchedEffect(Unit) { if (vm.uiState.value.site != site) vm.selectSite(site) }
            LoginScreen(vm, SyncSitesAction(vm, manager, app, showLogin, retry, currentSite, context, errorState), onBack, currentComposer, 0)
        }
    }
}

/**
 * Back and outside taps are disabled and onDismissRequest does nothing, so only the two buttons
 * close the dialog.
 */
@Composable
private fun ConsentDialog(onAgree: () -> Unit, onDecline: () -> Unit) {
    AlertDialog(
        onDismissRequest = {},
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
        title = { Text("个人信息保护提示") },
        text = { Text("欢迎使用！我们会按照《用户服务协议》与《隐私政策》收集和使用你的个人信息，用于登录、展示内容与检查更新。请阅读并同意后开始使用。") },
        confirmButton = { TextButton(onClick = onAgree) { Text("同意并继续") } },
        dismissButton = { TextButton(onClick = onDecline) { Text("不同意并退出") } },
    )
}

/**
 * Fills the tab area over the WebView. The message line appears only when the message is
 * non-empty, and the button's content comes from RetryButton.
 */
@Composable
private fun ErrorView(error: Failed, onRetry: () -> Unit) {
    Column(
        Modifier.fillMaxSize().background(Color(0xFFF8FAFC)).padding(32.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text("页面加载失败", color = Color(0xFF0F172A), fontSize = 17.sp)
        if (error.message.isNotEmpty()) {
            Text(error.message, Modifier.padding(vertical = 8.dp), color = Color(0xFF64748B), fontSize = 13.sp, textAlign = TextAlign.Center)
        }
        Button(onClick = onRetry) { RetryButton(this, currentComposer, 0) }
    }
}
