/*
 * Renders the menu as a vertical list in which each row draws one MenuSection into a shared frame,
 * with content for the section's type inflated into the frame's sectionContent container.
 * onBindViewHolder uses the container's tag to detect when a holder switches to a different
 * section. When that happens it clears the container, and a type-specific bind method then
 * inflates the content and its nested RecyclerViews once, guarded by section.bound. The five
 * collapsible types then go through bindSectionTitle. A header tap there runs toggleSection, which
 * writes the new state to menuViewModel.menuPreference and calls notifyItemChanged, so the row is
 * rebound from the stored state. Taps on nested list items and buttons are forwarded, as a data
 * object, a MenuAction or a tracking name, to the ResultCallback passed to
 * setOnMenuItemClickListener.
 */
package menu.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ConvenientSectionContentBinding
import app.databinding.MenuGroupServiceContentBinding
import app.databinding.MenuLogoutButtonBinding
import app.databinding.MenuSectionViewBinding
import app.databinding.MenuSettingButtonBinding
import app.databinding.MenuSettingContentBinding
import app.databinding.MenuUsefulSectionContentBinding
import app.databinding.MelreNiaSectionBinding
import app.databinding.TroubleSupportContentBinding
import app.menu2.ResultCallback
import app.util.ItemClickListener
import app.wallet.WalletInstallChecker
import jp.co.valvilio.kc.rakutencardapp.android.R
import jp.co.valvilio.kc.rakutencardapp.android.menu.model.data.MenuConvenientServicesData
import jp.co.valvilio.kc.rakutencardapp.android.menu.model.data.MenuFaqData
import jp.co.valvilio.kc.rakutencardapp.android.menu.model.data.MenuGroupCampaignData
import jp.co.valvilio.kc.rakutencardapp.android.menu.model.data.MenuGroupServicesData
import jp.co.valvilio.kc.rakutencardapp.android.menu.model.data.MenuItemModelData
import jp.co.valvilio.kc.rakutencardapp.android.menu.model.data.MenuOtherOptionData
import jp.co.valvilio.kc.rakutencardapp.android.menu.model.data.MenuPaymentRelatedServicesData
import jp.co.valvilio.kc.rakutencardapp.android.menu.model.data.MenuTroubleSupportData
import jp.co.valvilio.kc.rakutencardapp.android.menu.model.data.MenuUsefulServicesData
import jp.co.valvilio.kc.rakutencardapp.android.menu.viewmodel.MenuViewModel
import menu.section.MenuAction
import menu.section.MenuSection
import menu.section.SectionItemDecoration
import menu.section.SectionType
import ui.binding.BindingViewHolder

/**
 * Adapter with one row per MenuSection. Every row uses the same section frame, and each section
 * adds its own content inside that frame only once per holder. The expanded state of the five collapsible
 * types is kept in menuViewModel.menuPreference.
 */
class MenuSectionAdapter(
    private val context: Context,
    private val menuViewModel: MenuViewModel,
    private val contentList: List<MenuSection>
) : RecyclerView.Adapter<BindingViewHolder>() {

    /**
     * Maps the string flag in section.visibility. Only a value equal to SHOW's "1" makes the
     * header collapsible in bindSectionTitle, so any other string, including "0", leaves the arrow
     * hidden.
     */
    private enum class SectionVisibility(val value: String) {
        SHOW("1"),
        HIDE("0")
    }

    /**
     * Compared against displayStyle in bindPaymentServices. Only "1" selects the icon grid; every
     * other value, "2" or anything else, falls through to the vertical list.
     */
    private enum class PaymentDisplayType(val value: String) {
        LIST("2"),
        ICON("1")
    }

    /**
     * Read by every nested click listener and button handler. Because it is lateinit, a tap that
     * arrives before setOnMenuItemClickListener throws UninitializedPropertyAccessException.
     */
    private lateinit var onMenuItemClickListener: ResultCallback
    /**
     * Copied onto the logout button when that button is created; defaults to enabled.
     */
    private var logoutEnabled: Boolean = true
    /**
     * Top margin of mainContent as declared in the layout, read again each time a holder is
     * created. bindSectionTitle restores it after the logout or other-options bind has set a
     * reused frame's margin to 0.
     */
    private var defaultTopMargin: Int = 0

    fun setLogoutEnabled(enabled: Boolean) {
        logoutEnabled = enabled
    }

    /**
     * Must be called before any content can be tapped, since every section reports through this
     * one callback.
     */
    fun setOnMenuItemClickListener(listener: ResultCallback) {
        onMenuItemClickListener = listener
    }

    /**
     * Every row uses the same frame binding, so viewType is not consulted. The margin is read
     * before any bind code changes the layout params, which is why it holds the layout's own
     * value.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val binder = MenuSectionViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        defaultTopMargin = (binder.mainContent.layoutParams as ConstraintLayout.LayoutParams).topMargin
        return BindingViewHolder.fromBinding(binder)
    }

    /**
     * Runs on first display, on scroll reuse and after each notifyItemChanged from toggleSection.
     * When a holder receives a different section from the one in its tag, the old views are
     * dropped and bound is reset, so fresh content is inflated. A rebind of the same section keeps
     * the existing views.
     */
    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val section = contentList[position]
        val binding = holder.binding as MenuSectionViewBinding
        if (binding.sectionContent.tag !== section) {
            binding.sectionContent.removeAllViews()
            binding.sectionContent.tag = section
            section.bound = false
        }

        binding.sectionHeaderText.text = section.title
        // Each branch inflates content only while bound is false. A type outside these eight gets
        // only its title text and returns before any header handling.
        when (section.type) {
            is SectionType.Convenient -> bindConvenientSection(section, binding)
            is SectionType.Payment -> bindPaymentSection(section, binding)
            is SectionType.Useful -> bindUsefulSection(section, binding)
            is SectionType.Trouble -> bindTroubleSection(section, binding)
            is SectionType.Group -> bindGroupSection(section, binding)
            is SectionType.Setting -> bindSettingSection(section, binding)
            is SectionType.OtherOptions -> bindOtherOptionsSection(section, binding)
            is SectionType.Logout -> bindLogoutSection(section, binding)
            else -> return
        }
        // Sections without a collapsible title stop here
        if (section.type is SectionType.Setting || section.type is SectionType.OtherOptions || section.type is SectionType.Logout) {
            return
        }
        // Reached only for Convenient, Payment, Useful, Trouble and Group rows.
        bindSectionTitle(section, binding, position)
    }

    override fun getItemCount(): Int {
        return contentList.size
    }

    /**
     * Resets header visibility and top margin on every call, because a reused frame may come from
     * a logout, setting or other-options row that hid the header or zeroed the margin.
     */
    private fun bindSectionTitle(section: MenuSection, binding: MenuSectionViewBinding, position: Int) {
        binding.sectionHeader.visibility = View.VISIBLE
        val params = binding.mainContent.layoutParams as ConstraintLayout.LayoutParams
        params.topMargin = defaultTopMargin
        binding.mainContent.layoutParams = params
        // The expanded flag is read again from the preference on every bind, so the state written
        // by toggleSection survives rebinding and holder reuse.
        if (section.visibility == SectionVisibility.SHOW.value) {
            binding.infoCheckArrowIcon.visibility = View.VISIBLE
            binding.sectionHeader.setOnClickListener { toggleSection(section, binding, position) }
            section.expanded = isSectionEnabled(section)
            binding.sectionContent.visibility = if (section.expanded) View.VISIBLE else View.GONE
            applyTitleBackground(section, binding)

            // The arrow's direction is encoded in its tag. Expanded rows get "180" with no
            // rotation call; collapsed rows get "0" and rotate to 180 degrees. toggleSection reads
            // the tag before the rebind: collapsing an expanded row turns the arrow to 180, and
            // expanding a collapsed row turns it back to 0.
            binding.infoCheckArrowIcon.setImageResource(R.drawable.menu_section_close_icon)
            if (section.expanded) {
                binding.infoCheckArrowIcon.tag = "180"
            } else {
                binding.infoCheckArrowIcon.tag = "0"
                binding.infoCheckArrowIcon.animate().rotation(180.0f).setDuration(200).start()
            }
            // Undoes the disabling done at the start of toggleSection; the rebind triggered there
            // reaches this line and re-enables the header.
            binding.sectionHeader.isClickable = true
            binding.sectionHeader.isEnabled = true
        } else {
            // INVISIBLE, unlike GONE, keeps the arrow's space in the header layout. No click
            // listener is set on this path.
            binding.infoCheckArrowIcon.visibility = View.INVISIBLE
        }
    }

    /**
     * Draws a headerless row with a transparent background. Its top margin depends on whether the
     * list contains an other-options row with data.
     */
    private fun bindLogoutSection(section: MenuSection, binding: MenuSectionViewBinding) {
        // Each section is bound once per holder. Without this guard every rebind, including the one after a
        // toggle, would add another content view to sectionContent.
        if (section.bound) {
            return
        }
        // When such a row exists, the margin from the layout is kept; otherwise it is set to 0.
        if (!hasOtherOptionsSection()) {
            val params = binding.mainContent.layoutParams as ConstraintLayout.LayoutParams
            params.topMargin = 0
            binding.mainContent.layoutParams = params
        }
        binding.sectionHeader.visibility = View.GONE
        binding.sectionContentBackground.setBackgroundResource(android.R.color.transparent)

        val inflater = LayoutInflater.from(context)
        val logoutBinder = MenuLogoutButtonBinding.inflate(inflater)
        // Sends MenuAction.LOGOUT to the callback, which must be set by the time of the tap.
        logoutBinder.logoutButton.setOnClickListener {
            onMenuItemClickListener.onResult(MenuAction.LOGOUT)
        }
        binding.sectionContent.addView(logoutBinder.root)
        // This is read only on the first bind of this section into a holder. Because of the bound guard, a later
        // setLogoutEnabled call does not reach a button that already exists.
        logoutBinder.logoutButton.isEnabled = logoutEnabled

        section.bound = true
    }

    /**
     * Draws a headerless, transparent row with zero top margin that holds a vertical list of
     * type.data. The margin and header changes happen only on the first bind into a holder.
     */
    private fun bindOtherOptionsSection(section: MenuSection, binding: MenuSectionViewBinding) {
        val type = section.type as SectionType.OtherOptions
        if (section.bound) {
            return
        }
        val params = binding.mainContent.layoutParams as ConstraintLayout.LayoutParams
        params.topMargin = 0
        binding.mainContent.layoutParams = params
        binding.sectionHeader.visibility = View.GONE
        binding.sectionContentBackground.setBackgroundResource(android.R.color.transparent)

        val inflater = LayoutInflater.from(context)
        val settingBinder = MenuSettingContentBinding.inflate(inflater)
        binding.sectionContent.addView(settingBinder.root)
        bindOtherOptions(settingBinder, type.data)

        section.bound = true
    }

    /**
     * Headerless row holding a single settings button that reports MenuAction.SETTING. Unlike the
     * logout and other-options rows, it leaves mainContent's top margin unchanged.
     */
    private fun bindSettingSection(section: MenuSection, binding: MenuSectionViewBinding) {
        if (section.bound) {
            return
        }
        binding.sectionHeader.visibility = View.GONE
        binding.sectionContentBackground.setBackgroundResource(android.R.color.transparent)

        val inflater = LayoutInflater.from(context)
        val settingBinder = MenuSettingButtonBinding.inflate(inflater)
        settingBinder.buttonSetting.setOnClickListener {
            onMenuItemClickListener.onResult(MenuAction.SETTING)
        }
        binding.sectionContent.addView(settingBinder.root)

        section.bound = true
    }

    /**
     * This method and the next four share one pattern: cast to get the data, return if already
     * bound, inflate the content layout, add it to sectionContent, fill it, then set bound so
     * later rebinds skip all of this.
     */
    private fun bindUsefulSection(section: MenuSection, binding: MenuSectionViewBinding) {
        val type = section.type as SectionType.Useful
        if (section.bound) {
            return
        }

        val inflater = LayoutInflater.from(context)
        val usefulBinder = MenuUsefulSectionContentBinding.inflate(inflater)
        binding.sectionContent.addView(usefulBinder.root)
        bindUsefulServices(usefulBinder, type.data)

        section.bound = true
    }

    private fun bindTroubleSection(section: MenuSection, binding: MenuSectionViewBinding) {
        val type = section.type as SectionType.Trouble
        if (section.bound) {
            return
        }

        val inflater = LayoutInflater.from(context)
        val troubleBinder = TroubleSupportContentBinding.inflate(inflater)
        binding.sectionContent.addView(troubleBinder.root)
        bindTroubleSupport(troubleBinder, type.data)

        section.bound = true
    }

    private fun bindConvenientSection(section: MenuSection, binding: MenuSectionViewBinding) {
        val type = section.type as SectionType.Convenient
        if (section.bound) {
            return
        }

        val inflater = LayoutInflater.from(context)
        val convenientBinder = ConvenientSectionContentBinding.inflate(inflater)
        binding.sectionContent.addView(convenientBinder.root)
        bindConvenientServices(convenientBinder, type.data)

        section.bound = true
    }

    private fun bindPaymentSection(section: MenuSection, binding: MenuSectionViewBinding) {
        val type = section.type as SectionType.Payment
        if (section.bound) {
            return
        }

        val inflater = LayoutInflater.from(context)
        // The payment content holds both an icon grid and a vertical list; bindPaymentServices
        // decides which one is visible.
        val paymentBinder = MelreNiaSectionBinding.inflate(inflater)
        binding.sectionContent.addView(paymentBinder.root)
        bindPaymentServices(paymentBinder, type.data)

        section.bound = true
    }

    /**
     * The group content holds three nested lists, which bindGroupServices fills.
     */
    private fun bindGroupSection(section: MenuSection, binding: MenuSectionViewBinding) {
        val type = section.type as SectionType.Group
        if (section.bound) {
            return
        }

        val inflater = LayoutInflater.from(context)
        val groupBinder = MenuGroupServiceContentBinding.inflate(inflater)
        binding.sectionContent.addView(groupBinder.root)
        bindGroupServices(groupBinder, type.data)

        section.bound = true
    }

    /**
     * The header is disabled first so a second tap cannot toggle again before the rebind, and
     * bindSectionTitle re-enables it. The background here is applied from the state before the
     * flip; the rebind from notifyItemChanged then applies the new state's background.
     */
    private fun toggleSection(section: MenuSection, binding: MenuSectionViewBinding, position: Int) {
        binding.sectionHeader.isEnabled = false
        binding.sectionHeader.isClickable = false
        applyTitleBackground(section, binding)

        // Example: an expanded Payment row flips to false, setSectionExpanded stores false in
        // isPaymentServiceExpanded and the content is hidden. The rebind then reads false back and
        // sets the tag to "0".
        section.expanded = !section.expanded
        val animator = if (binding.infoCheckArrowIcon.tag != null &&
            binding.infoCheckArrowIcon.tag.toString() == "180"
        ) {
            binding.infoCheckArrowIcon.animate().rotation(180.0f)
        } else {
            binding.infoCheckArrowIcon.animate().rotation(0.0f)
        }
        animator.setDuration(200).start()

        if (section.expanded) {
            setSectionExpanded(section, true)
            binding.sectionContent.visibility = View.VISIBLE
        } else {
            setSectionExpanded(section, false)
            binding.sectionContent.visibility = View.GONE
        }
        // Rebinds this row. The tag still points to the same section and bound is true, so content
        // is not inflated again and only the title state is refreshed. position is the value
        // captured when bindSectionTitle last set the listener.
        notifyItemChanged(position)
    }

    /**
     * The header drawable follows section.expanded as it stands at call time.
     */
    private fun applyTitleBackground(section: MenuSection, binding: MenuSectionViewBinding) {
        val drawableId = if (section.expanded) {
            R.drawable.menu_title_expand_state_background
        } else {
            R.drawable.menu_title_close_state_background
        }
        binding.sectionHeader.background = AppCompatResources.getDrawable(context, drawableId)
    }

    /**
     * Each collapsible type has its own stored flag; other types count as expanded.
     */
    private fun isSectionEnabled(section: MenuSection): Boolean {
        return when (section.type) {
            is SectionType.Convenient -> menuViewModel.menuPreference.isConvenientServiceExpanded
            is SectionType.Payment -> menuViewModel.menuPreference.isPaymentServiceExpanded
            is SectionType.Useful -> menuViewModel.menuPreference.isUsefulServiceExpanded
            is SectionType.Trouble -> menuViewModel.menuPreference.isTroubleServiceExpanded
            is SectionType.Group -> menuViewModel.menuPreference.isGroupServiceExpanded
            else -> {
                true
            }
        }
    }

    /**
     * Writes the flag that isSectionEnabled reads back; other types store nothing.
     */
    private fun setSectionExpanded(section: MenuSection, enabled: Boolean) {
        when (section.type) {
            is SectionType.Convenient -> menuViewModel.menuPreference.isConvenientServiceExpanded = enabled
            is SectionType.Payment -> menuViewModel.menuPreference.isPaymentServiceExpanded = enabled
            is SectionType.Useful -> menuViewModel.menuPreference.isUsefulServiceExpanded = enabled
            is SectionType.Trouble -> menuViewModel.menuPreference.isTroubleServiceExpanded = enabled
            is SectionType.Group -> menuViewModel.menuPreference.isGroupServiceExpanded = enabled
            else -> Unit
        }
    }

    /**
     * True when any section is OtherOptions with non-null data.
     */
    private fun hasOtherOptionsSection(): Boolean {
        return contentList.any { it.type is SectionType.OtherOptions && it.type.data != null }
    }

    /**
     * Example: five services give a three-column grid holding the first three, and two services
     * give two columns. When serviceList is null the method returns without touching the grid.
     */
    private fun bindConvenientServices(binding: ConvenientSectionContentBinding, data: MenuConvenientServicesData) {
        val dataArray = data.serviceList ?: return
        // Only the first three services are shown
        val list = ArrayList<MenuItemModelData>()
        for (i in dataArray.indices) {
            if (i < 3) {
                list.add(dataArray[i])
            }
        }

        // The listener gets the trimmed list, so a tap position indexes the same items the grid
        // shows.
        val adapter = MenuConvenientServiceAdapter(context, list)
        adapter.setOnItemClickListener(ConvenientClickListener(list, this))
        binding.convenientRecycleView.apply {
            setHasFixedSize(true)
            layoutManager = GridLayoutManager(context, list.count())
            this.adapter = adapter
            // Widths at or below menuWidthOfSmallScreen use
            // menuContentConvenientPaddingLargeScreen on both sides, and wider screens use
            // menuContentConvenientPaddingMediumScreen. The decoration is added only once, because
            // this runs only on the first bind into freshly inflated content.
            val itemDecoration = if (screenWidth() <= context.resources.getDimensionPixelOffset(R.dimen.menuWidthOfSmallScreen)) {
                SectionItemDecoration(
                    context.resources.getDimensionPixelOffset(R.dimen.menuContentConvenientPaddingLargeScreen),
                    context.resources.getDimensionPixelOffset(R.dimen.menuContentConvenientPaddingLargeScreen)
                )
            } else {
                SectionItemDecoration(
                    context.resources.getDimensionPixelOffset(R.dimen.menuContentConvenientPaddingMediumScreen),
                    context.resources.getDimensionPixelOffset(R.dimen.menuContentConvenientPaddingMediumScreen)
                )
            }
            binding.convenientRecycleView.addItemDecoration(itemDecoration)
        }
    }

    /**
     * A nested class rather than an inner one, so the adapter is passed in. It reaches the private
     * callback and sends the tapped MenuItemModelData. The other listener classes below follow the
     * same shape for their own list types.
     */
    class ConvenientClickListener(
        private val list: List<MenuItemModelData>,
        private val adapter: MenuSectionAdapter
    ) : ItemClickListener {
        override fun onItemClick(view: View, position: Int) {
            val data = list[position]
            adapter.onMenuItemClickListener.onResult(data)
        }
    }

    /**
     * A null serviceList leaves both recyclers untouched. The item adapter receives the whole data
     * object while the click listener receives serviceList, so tap positions index serviceList.
     */
    private fun bindPaymentServices(binding: MelreNiaSectionBinding, data: MenuPaymentRelatedServicesData) {
        val dataArray = data.serviceList ?: return
        val adapter = MenuItemAdapter(context, data)
        adapter.setClickListener(PaymentClickListener(dataArray, this))

        if (data.displayStyle == PaymentDisplayType.ICON.value) {
            binding.paymentRecyclerVertical.visibility = View.GONE
            binding.paymentRecycler.visibility = View.VISIBLE
            // Columns are the item count capped at 4. For example, 2 items give 2 columns and 7
            // items give 4 columns over two rows, while the decoration always uses a span count of
            // 4.
            val count = if (dataArray.count() < 4) { dataArray.count() } else { 4 }
            binding.paymentRecycler.layoutManager = GridLayoutManager(context, count)
            binding.paymentRecycler.adapter = adapter

            // Three width bands: up to menuWidthOfSmallScreen, up to menuWidthOfMediumScreen, and
            // wider. Each band has its own side padding; all three share the same top padding.
            val itemDecoration = if (screenWidth() <= context.resources.getDimensionPixelOffset(R.dimen.menuWidthOfSmallScreen)) {
                SectionItemDecoration(
                    context.resources.getDimensionPixelOffset(R.dimen.menuContentPaymentPaddingSmallScreen),
                    context.resources.getDimensionPixelOffset(R.dimen.menuContentPaymentPaddingSmallScreen),
                    context.resources.getDimensionPixelOffset(R.dimen.menuContentPaymentPaddingTop),
                    spanCount = 4)
            } else if (screenWidth() <= context.resources.getDimensionPixelOffset(R.dimen.menuWidthOfMediumScreen)) {
                SectionItemDecoration(
                    context.resources.getDimensionPixelOffset(R.dimen.menuContentPaymentPaddingMediumScreen),
                    context.resources.getDimensionPixelOffset(R.dimen.menuContentPaymentPaddingMediumScreen),
                    context.resources.getDimensionPixelOffset(R.dimen.menuContentPaymentPaddingTop),
                    spanCount = 4)
            } else {
                SectionItemDecoration(
                    context.resources.getDimensionPixelOffset(R.dimen.menuContentPaymentPaddingLargeScreen),
                    context.resources.getDimensionPixelOffset(R.dimen.menuContentPaymentPaddingLargeScreen),
                    context.resources.getDimensionPixelOffset(R.dimen.menuContentPaymentPaddingTop),
                    spanCount = 4)
            }
            binding.paymentRecycler.addItemDecoration(itemDecoration)
        } else {
            binding.paymentRecycler.visibility = View.GONE
            binding.paymentRecyclerVertical.visibility = View.VISIBLE
            binding.paymentRecyclerVertical.adapter = adapter
        }
    }

    class PaymentClickListener(
        private val list: List<MenuItemModelData>,
        private val adapter: MenuSectionAdapter
    ) : ItemClickListener {
        override fun onItemClick(view: View, position: Int) {
            val data = list[position]
            adapter.onMenuItemClickListener.onResult(data)
        }
    }


    /**
     * A null list leaves settingRecycleView without an adapter. Inside apply the receiver is the
     * non-null list, so the adapter is always created there.
     */
    private fun bindOtherOptions(binding: MenuSettingContentBinding, data: List<MenuOtherOptionData>?) {
        data?.apply {
            val adapter = this?.let { OtherOptionsAdapter(context, it) }
            adapter?.setOnItemClickListener((OtherOptionClickListener(this, this@MenuSectionAdapter)))
            binding.settingRecycleView.apply {
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(context)
                this.adapter = adapter
            }
        }
    }

    class OtherOptionClickListener(
        private val list: List<MenuOtherOptionData>,
        private val adapter: MenuSectionAdapter
    ) : ItemClickListener {
        override fun onItemClick(view: View, position: Int) {
            val data = list[position]
            adapter.onMenuItemClickListener.onResult(data)
        }
    }

    /**
     * The support list and the FAQ list are filled independently. Either may be null and is then
     * left empty while the other is still bound.
     */
    private fun bindTroubleSupport(binding: TroubleSupportContentBinding, data: MenuTroubleSupportData) {
        data.serviceList?.apply {
            val adapter = this@apply?.let { TroubleSupportAdapter(context, it) }
            adapter?.setOnItemClickListener((TroubleClickListener(this, this@MenuSectionAdapter)))
            binding.troubleSupportRecyclerView.apply {
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(context)
                this.adapter = adapter
            }
        }

        data.faqList?.apply {
            val adapter = this@apply?.let { FaqAdapter(context, it) }
            adapter?.setOnItemClickListener((FaqClickListener(this, this@MenuSectionAdapter)))
            binding.faqRecyclerView.apply {
                setHasFixedSize(true)
                // FAQ items scroll horizontally, with the menuContentFaqPadding offset on both
                // sides of each item.
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                this.adapter = adapter
                val lrDp = context.resources.getDimensionPixelOffset(R.dimen.menuContentFaqPadding)
                val itemDecoration = SectionItemDecoration(lrDp, lrDp, isFaq = true)
                this.addItemDecoration(itemDecoration)
            }
        }
    }

    class TroubleClickListener(
        private val list: List<MenuItemModelData>,
        private val adapter: MenuSectionAdapter
    ) : ItemClickListener {
        override fun onItemClick(view: View, position: Int) {
            val data = list[position]
            adapter.onMenuItemClickListener.onResult(data)
        }
    }

    class FaqClickListener(
        private val list: List<MenuFaqData>,
        private val adapter: MenuSectionAdapter
    ) : ItemClickListener {
        override fun onItemClick(view: View, position: Int) {
            val data = list[position]
            adapter.onMenuItemClickListener.onResult(data)
        }
    }

    private fun bindUsefulServices(binding: MenuUsefulSectionContentBinding, data: MenuUsefulServicesData) {
        data.serviceList?.apply {
            val adapter = this@apply?.let { UsefulServicesAdapter(context, it) }
            adapter?.setOnItemClickListener((UsefulServiceClickListener(this, this@MenuSectionAdapter)))
            binding.usefulRecycleView.apply {
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(context)
                this.adapter = adapter
            }
        }

        // The wallet button depends on the view model's context and the card's
        // allRoundServiceFlag, which is null when cardData is null. When canAddCard returns false,
        // the button is removed with GONE.
        val application = menuViewModel.context
        if (WalletInstallChecker.canAddCard(
                application,
                menuViewModel.cardData?.allRoundServiceFlag
            )
        ) {
            binding.menuGoogleIcon.clipToOutline = true
            binding.menuGoogleName.text = context.getString(R.string.menuUsefulGooglePayText)
            binding.buttonGooglePay.setOnClickListener {
                // Sends the wallet service's trackingEventName, which is null when walletService
                // is null.
                onMenuItemClickListener.onResult(data.walletService?.trackingEventName)
            }
        } else {
            binding.buttonGooglePay.visibility = View.GONE
        }
    }


    class UsefulServiceClickListener(
        private val list: List<MenuItemModelData>,
        private val adapter: MenuSectionAdapter
    ) : ItemClickListener {
        override fun onItemClick(view: View, position: Int) {
            val data = list[position]
            adapter.onMenuItemClickListener.onResult(data)
        }
    }

    /**
     * The three lists are bound in this order, and each is skipped on its own when its list is
     * null.
     */
    private fun bindGroupServices(binding: MenuGroupServiceContentBinding, data: MenuGroupServicesData) {
        bindGroupServiceList(binding, data)
        bindCampaigns(binding, data)
        bindGroupItemList(binding, data)
    }

    private fun bindGroupItemList(binding: MenuGroupServiceContentBinding, data: MenuGroupServicesData?) {
        data?.otherOptionList?.apply {
            val adapter = this@apply?.let { MenuGroupServiceOtherOptionAdapter(context, it) }
            adapter?.setOnItemClickListener((GroupItemClickListener(this, this@MenuSectionAdapter)))
            binding.otherOptionList.apply {
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(context)
                this.adapter = adapter
            }
        }
    }

    class GroupItemClickListener(
        private val list: List<MenuItemModelData>,
        private val adapter: MenuSectionAdapter
    ) : ItemClickListener {
        override fun onItemClick(view: View, position: Int) {
            val data = list[position]
            adapter.onMenuItemClickListener.onResult(data)
        }
    }

    /**
     * Group services scroll horizontally, with the menuContentGroupServicePadding offset on both
     * sides.
     */
    private fun bindGroupServiceList(binding: MenuGroupServiceContentBinding, data: MenuGroupServicesData?) {
        data?.serviceList?.apply {
            val adapter = this@apply?.let { MenuGroupServiceAdapter(context, it) }
            adapter?.setOnItemClickListener((GroupServiceClickListener(this, this@MenuSectionAdapter)))
            binding.groupServiceList.apply {
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                this.adapter = adapter
                val lrDp = context.resources.getDimensionPixelOffset(R.dimen.menuContentGroupServicePadding)
                val itemDecoration = SectionItemDecoration(lrDp, lrDp, isFaq = true)
                this.addItemDecoration(itemDecoration)
            }
        }
    }

    class GroupServiceClickListener(
        private val list: List<MenuItemModelData>,
        private val adapter: MenuSectionAdapter
    ) : ItemClickListener {
        override fun onItemClick(view: View, position: Int) {
            val data = list[position]
            adapter.onMenuItemClickListener.onResult(data)
        }
    }

    /**
     * Campaigns scroll horizontally, with the menuContentCampaignPadding offset, and taps report
     * the MenuGroupCampaignData item.
     */
    private fun bindCampaigns(binding: MenuGroupServiceContentBinding, data: MenuGroupServicesData?) {
        data?.groupCampaignList?.apply {
            val adapter = this@apply?.let { MenuGroupCampaignAdapter(context, it) }
            adapter?.setOnItemClickListener((CampaignClickListener(this, this@MenuSectionAdapter)))
            binding.groupCampaignList.apply {
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                this.adapter = adapter
                val lrDp = context.resources.getDimensionPixelOffset(R.dimen.menuContentCampaignPadding)
                val itemDecoration = SectionItemDecoration(lrDp, lrDp, isFaq = true)
                this.addItemDecoration(itemDecoration)
            }
        }
    }

    class CampaignClickListener(
        private val list: List<MenuGroupCampaignData>,
        private val adapter: MenuSectionAdapter
    ) : ItemClickListener {
        override fun onItemClick(view: View, position: Int) {
            val data = list[position]
            adapter.onMenuItemClickListener.onResult(data)
        }
    }

    /**
     * Width in pixels from the current display metrics, compared against pixel dimensions read
     * from resources.
     */
    private fun screenWidth(): Int {
        return context.resources.displayMetrics.widthPixels
    }

    companion object
}
