/*
 * Lists the signed-in user's points transactions in a recycler view, with an empty message and a
 * route to login. onCreate wires the adapter, observes the view model's resultLiveData and starts
 * the first load. loadTransactions pushes a LOADING resource and builds the history request,
 * merged with points about to expire unless configuration hides them. It then passes the request
 * and an observer made from viewModel::success and viewModel::loadingStatus onward, and
 * resultLiveData drives the progress, empty and list states. Login is requested through an account
 * URL tagged request=6060, and that request code reloads the list.
 */
package mcdonalds.loyalty.view

import io.reactivex.Single
import android.content.Intent
import android.os.Bundle
import android.text.format.DateFormat
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.ActivityPointsTransactionHistoryBinding
import com.BaseActivity
import com.TransactionAdapter
import com.TransactionDataModel
import com.TransactionViewModel
import com.k61
import com.p78
import com.ralnotra.quavaza.R

import java.util.Locale

import mcdonalds.dataprovider.ConfigurationManager
import mcdonalds.dataprovider.QuavaZaURLHandler
import mcdonalds.dataprovider.Resource
import mcdonalds.dataprovider.UserPreference
import mcdonalds.dataprovider.tracking.TrackingManager
import mcdonalds.dataprovider.tracking.model.TrackingModel

/**
 * TransactionHistoryActivity class represents Transaction History Activity which is used to show the points transaction history
 */
class TransactionHistoryActivity : BaseActivity() {
    private val viewModel: TransactionViewModel by lazy { ViewModelProvider(this).get(TransactionViewModel::class.java) }
    lateinit var binding: ActivityPointsTransactionHistoryBinding
    private val adapter = TransactionAdapter()
    override fun setContentView() {
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_points_transaction_history)
    }

    /**
     * 6060 is the request value this class puts in the account URL. resultCode is not checked, so
     * the reload also runs after a cancelled login. In that case loadTransactions(false) shows
     * loginPrompt instead of navigating again.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //Request code of result after successful login
        if (requestCode == 6060) {
            //load the transaction history
            loadTransactions(false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.gmal_deals_history_title)
        setStatusBarColorToThemeColor()
        // bind data observer with recycler view
        binding.transactionList.layoutManager = LinearLayoutManager(this)
        binding.transactionList.adapter = adapter
        // Progress is shown on LOADING and dismissed on SUCCESS and ERROR alike.
        viewModel.resultLiveData.observe(this, Observer { resource ->
            when (resource.status) {
                Resource.Status.LOADING -> {
                    //show progress dialog
                    showProgress()
                }
                Resource.Status.SUCCESS -> {
                    //Check whether don't have transaction
                    binding.emptyText.visibility =
                        if (resource.data.isNullOrEmpty()) View.VISIBLE else View.GONE
                    //Post the resource data to adapter and notify data set changes
                    adapter.update(resource.data)
                    dismissProgress()
                }
                Resource.Status.ERROR -> {
                    //check whether error returned is 401 then redirect user to login screen
                    if ((resource.message?.toInt() ?: -1) == 401) {
                        // For ERROR the message is parsed as a status code. A null message falls
                        // back to -1 and only dismisses progress. On 401 the list is emptied
                        // first, so it stays empty until a reload after login succeeds.
                        adapter.update(emptyList())
                        navigateByUrl(QuavaZaURLHandler.getPathWithScheme(QuavaZaURLHandler.McDPath.ACCOUNT_PATH) + "?return=true&request=6060")
                    }
                    dismissProgress()
                }
            }
        })
        loadTransactions(true)
    }

    /**
     * isFirst separates the first open, which sends a signed-out user straight to login, from a
     * reload after a login result, which only reveals loginPrompt.
     */
    fun loadTransactions(isFirst: Boolean) {
        if (UserPreference.isLoggedIn(this)) {
            // Titles are upper-cased with the device locale before the merge lambda captures them.
            val historyTitle = getString(R.string.gmal_deals_history_title).toUpperCase(Locale.getDefault())
            val expireTitle = getString(R.string.gmal_deals_transaction_expire_title).toUpperCase(Locale.getDefault())
            val uses24HourFormat = DateFormat.is24HourFormat(this)
            viewModel.resultLiveData.i(Resource(Resource.Status.LOADING, null, null))

            // The configuration flag loyalty.transaction.hideExpirePoints decides the request.
            // When it is true only the history is requested; otherwise expiring points are fetched
            // as well and merged in.
            val loyaltyAccount = ConfigurationManager.getInstance().getBooleanForKey("loyalty.transaction.hideExpirePoints")
            val transactions = if (loyaltyAccount) {
                viewModel.loadHistory(uses24HourFormat)
            } else {
                val history = Single.l(viewModel.loadHistory(uses24HourFormat),
                        viewModel.loadExpiry()) { previousList: List<TransactionDataModel>, pointsToExpire: Int ->
                            val mutableList = previousList.toMutableList()
                            // A positive expiry count becomes a header row at index 0; zero or
                            // less adds nothing. For example, history [a, b] with 150 expiring
                            // points gives [expiry row(150), a, b].
                            if (pointsToExpire > 0) {
                                mutableList.add(0,
                                        TransactionDataModel(historyTitle, expireTitle, pointsToExpire)
                                )
                            }
                            mutableList
                        }
                p78(history, { list: List<TransactionDataModel> -> list }, 2)
            }
            val observer = k61(viewModel::success, viewModel::loadingStatus)
            transactions.g(observer)
            viewModel.disposables.b(observer)
        } else if (isFirst) {
            navigateByUrl(QuavaZaURLHandler.getPathWithScheme(QuavaZaURLHandler.McDPath.ACCOUNT_PATH) + "?return=true&request=6060")
        }else{
            binding.loginPrompt.setVisibility(View.VISIBLE)
        }
    }

    /**
    on resume of view we will log analytic event for Transaction History View
     */
    override fun onResume() {
        // Logged on every resume, so coming back from login or another screen counts as another
        // screen open.
        super.onResume()
        val model = TrackingModel(TrackingModel.Event.SCREEN_OPEN)
        model.screenName =
            getString(R.string.quavaza_analytic_screen_deals_point_history)
        model.screenClass = TransactionHistoryActivity::class.java.simpleName
        TrackingManager.track(model)
    }

    companion object

}
