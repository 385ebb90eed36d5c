package com.ralberex.calendar.ui.tab

import android.annotation.SuppressLint
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralberex.calendar.base.BaseActivity
import com.ralberex.calendar.base.LazyV2Fragment
import com.ralberex.calendar.dao.ToolViewModel
import com.ralberex.calendar.databinding.FragmentToolBinding
import com.ralberex.calendar.ui.pyq.PYQLikesActivity
import com.ralberex.calendar.ui.tool.BirthdayActivity
import com.ralberex.calendar.ui.tool.BirthdayAddActivity
import com.ralberex.calendar.ui.tool.BookActivity
import com.ralberex.calendar.ui.tool.BookAddActivity
import com.ralberex.calendar.ui.tool.TodoActivity
import com.ralberex.calendar.ui.tool.TodoAddActivity
import com.ralberex.calendar.ui.tool.adapter.TabBirthdayAdapter
import com.ralberex.calendar.ui.tool.adapter.TabBookAdapter
import com.ralberex.calendar.ui.tool.adapter.TodoAdapter
import com.ralberex.luckcalendar.R
import com.drake.channel.receiveEvent
import com.gyf.immersionbar.ktx.immersionBar
import com.umeng.analytics.MobclickAgent
import event.AvoidAdEvent
import app.calendar.listener.ToolItemClickListener
import util.click

class ToolFragment : LazyV2Fragment<FragmentToolBinding>() {

    companion object {
        /**
         * Start index for the preview slices, which run from this index up to index 2.
         */
        const val DEFAULT_INDEX = 0
    }
    /**
     * Scoped to this fragment through viewModels(), so the lists it holds outlive view re-creation
     * within the fragment's lifetime.
     */
    val viewModel: ToolViewModel by viewModels()
    /**
     * Built on first access and needs an attached context from requireContext(); each adapter
     * starts with an empty list that replaceItems later fills.
     */
    private val bookAdapter: TabBookAdapter by lazy {
        TabBookAdapter(requireContext(), ArrayList())
    }
    private val todoAdapter: TodoAdapter by lazy {
        TodoAdapter(requireContext(), ArrayList())
    }
    private val birthdayAdapter: TabBirthdayAdapter by lazy {
        TabBirthdayAdapter(requireContext(), ArrayList())
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentToolBinding {
        return FragmentToolBinding.inflate(inflater, container, false)
    }

    /**
     * Only sets up listeners and adapters and fetches no data, so the lists stay empty until the
     * observers in onLazyLoad receive values.
     */
    override fun onViewReady() {
        binding.imageView.click {
            MobclickAgent.onEvent(requireContext(), "event_click_pyq")
            requireContext().startActivity(Intent(requireContext(), PYQLikesActivity::class.java))
        }
        binding.bookBinding.firstShapeText.click {
            requireContext().startActivity(Intent(requireContext(), BookAddActivity::class.java))
        }
        // Forwards to the first button, so both buttons open the add screen. A change to the first
        // button's handler also changes this one.
        binding.bookBinding.secondShapeText.click {
            binding.bookBinding.firstShapeText.performClick()
        }
        binding.bookBinding.titleText.click {
            requireContext().startActivity(Intent(requireContext(), BookActivity::class.java))
        }

        binding.todoBinding.firstShapeText.click {
            requireContext().startActivity(Intent(requireContext(), TodoAddActivity::class.java))
        }
        binding.todoBinding.secondShapeText.click {
            binding.todoBinding.firstShapeText.performClick()
        }
        binding.todoBinding.titleText.click {
            requireContext().startActivity(Intent(requireContext(), TodoActivity::class.java))
        }

        binding.birthdayBinding.firstShapeText.click {
            requireContext().startActivity(
                Intent(requireContext(), BirthdayAddActivity::class.java)
            )
        }
        binding.birthdayBinding.secondShapeText.click {
            binding.birthdayBinding.firstShapeText.performClick()
        }
        binding.birthdayBinding.titleText.click {
            requireContext().startActivity(Intent(requireContext(), BirthdayActivity::class.java))
        }

        // These header views open the same screens as the section titles, but they also log a
        // MobclickAgent event first.
        binding.titleView.click {
            MobclickAgent.onEvent(requireContext(), "event_click_book")
            requireContext().startActivity(Intent(requireContext(), BookActivity::class.java))
        }
        binding.subtitleView.click {
            MobclickAgent.onEvent(requireContext(), "event_click_todo")
            requireContext().startActivity(Intent(requireContext(), TodoActivity::class.java))
        }
        binding.tipView.click {
            MobclickAgent.onEvent(requireContext(), "event_click_birthday")
            requireContext().startActivity(Intent(requireContext(), BirthdayActivity::class.java))
        }
        binding.bookBinding.recyclerView.layoutManager =
            LinearLayoutManager(requireContext()).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
        binding.bookBinding.recyclerView.adapter = bookAdapter

        binding.todoBinding.recyclerView.layoutManager =
            LinearLayoutManager(requireContext()).apply {
                orientation = LinearLayoutManager.VERTICAL

            }
        binding.todoBinding.recyclerView.adapter = todoAdapter
        todoAdapter.listener = ToolItemClickListener(this)

        binding.birthdayBinding.recyclerView.layoutManager =
            LinearLayoutManager(requireContext()).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
        binding.birthdayBinding.recyclerView.adapter = birthdayAdapter
    }

    @SuppressLint("SetTextI18n")
    override fun onLazyLoad() {
        // Throws ClassCastException if the host activity is not a BaseActivity.
        val mActivity = requireActivity() as BaseActivity
        // Puts the ad into frameContainer, and AvoidAdEvent can hide that same container later.
        mActivity.showFeedAd(binding.frameContainer)
        // This observer fills the book section. An empty list brings the empty-state view back,
        // so entries shown for an earlier non-empty list do not stay visible.
        viewModel.bookListLiveData.observe(this) {
            if (it.isNotEmpty()) {
                binding.bookBinding.listLayout.visibility = View.VISIBLE
                binding.bookBinding.constraintLayout.visibility = View.GONE
                // Caps the preview at two rows. For a list of 5 items, subList(0, 2) passes only
                // items 0 and 1 to the adapter.
                val list = if (it.size > 2) {
                    it.subList(DEFAULT_INDEX, 2)
                } else {
                    it
                }
                bookAdapter.replaceItems(list)
            } else {
                binding.bookBinding.listLayout.visibility = View.GONE
                binding.bookBinding.constraintLayout.visibility = View.VISIBLE
            }
        }
        // This observer fills the birthday section.
        viewModel.birthdayListLiveData.observe(this) {
            // Follows the same show, trim and replace rules as the book section.
            if (it.isNotEmpty()) {
                binding.birthdayBinding.listLayout.visibility = View.VISIBLE
                binding.birthdayBinding.constraintLayout.visibility = View.GONE
                val list = if (it.size > 2) {
                    it.subList(DEFAULT_INDEX, 2)
                } else {
                    it
                }
                birthdayAdapter.replaceItems(list)
            } else {
                binding.birthdayBinding.listLayout.visibility = View.GONE
                binding.birthdayBinding.constraintLayout.visibility = View.VISIBLE
            }
        }
        viewModel.allTodoListLiveData.observe(this) {
            if (it.isNotEmpty()) {
                binding.todoBinding.listLayout.visibility = View.VISIBLE
                binding.todoBinding.constraintLayout.visibility = View.GONE
                val list = if (it.size > 2) {
                    it.subList(DEFAULT_INDEX, 2)
                } else {
                    it
                }
                todoAdapter.replaceItems(list)
            } else {
                binding.todoBinding.listLayout.visibility = View.GONE
                binding.todoBinding.constraintLayout.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Runs each time the tab comes back to the foreground, so the status bar style and the list
     * contents are set again after other screens change them.
     */
    override fun onResume() {
        super.onResume()
        immersionBar {
            fitsSystemWindows(false)
            statusBarDarkFont(false)
            statusBarColor(R.color.color_CE2C1F)
            // Lets ImmersionBar adjust relativeLayout for the status bar, because
            // fitsSystemWindows(false) leaves the content drawn under it.
            titleBar(binding.relativeLayout)
        }

        // Reloads all three lists after returning from an add or detail screen, so the previews
        // show entries added there.
        viewModel.loadBookList()
        viewModel.loadBirthdayList()
        viewModel.loadTodoList()
    }

    override fun initEvent() {
        // The subscription is tied to the ON_DESTROY lifecycle event, and each event it receives
        // sets the ad container's visibility.
        receiveEvent<AvoidAdEvent>(lifeEvent = Lifecycle.Event.ON_DESTROY) {
            // Hides the container while avoidAd is true and shows it otherwise.
            binding.frameContainer.visibility = if (it.avoidAd) View.GONE else View.VISIBLE
        }
    }
}
