/*
 * Fills one payment-record row from a RecordsInfo. It sets the start, end and pay times, the trade
 * number and the price name as text, plus a status colour and a payment-channel label.
 * setRecordsInfo raises bit 0x1 and invalidateAll sets 0x2, and executeBindings only acts when
 * either is present. It then reads every field at once, chooses the colour and label, and writes
 * all seven views together. Bits 0x4 to 0x80 are set only in the local copy of the mask to record
 * which branch of each choice was taken; 0x40, marking a channel other than 1, is the only one
 * read back afterwards.
 */
package com.elnerel.rrnovel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.elnerel.rrnovel.R;
import com.elnerel.rrnovel.data.bean.response.RecordsInfo;

public class RecordsItemBindingImpl extends RecordsItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 8 to 10 are found by id and passed to the base class together with slots 1 and 2.
        // Slot 0 and slots 3 to 7 stay private here.
        sViewsWithIds.put(R.id.vip_status, 8);
        sViewsWithIds.put(R.id.icon_vip_status, 9);
        sViewsWithIds.put(R.id.money_unit, 10);
    }
    @NonNull
    private final android.widget.LinearLayout itemLayout;
    @NonNull
    private final android.widget.TextView startTime;
    @NonNull
    private final android.widget.TextView endTime;
    @NonNull
    private final android.widget.TextView payTime;
    @NonNull
    private final android.widget.TextView payChannelText;
    @NonNull
    private final android.widget.TextView outTradeNo;

    public RecordsItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private RecordsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            );
        this.itemLayout = (android.widget.LinearLayout) bindings[0];
        this.itemLayout.setTag(null);
        this.startTime = (android.widget.TextView) bindings[3];
        this.startTime.setTag(null);
        this.endTime = (android.widget.TextView) bindings[4];
        this.endTime.setTag(null);
        this.payTime = (android.widget.TextView) bindings[5];
        this.payTime.setTag(null);
        this.payChannelText = (android.widget.TextView) bindings[6];
        this.payChannelText.setTag(null);
        this.outTradeNo = (android.widget.TextView) bindings[7];
        this.outTradeNo.setTag(null);
        // statusText and priceNameText are base-class fields filled by the super call above; their
        // tags are cleared here along with the rest.
        this.statusText.setTag(null);
        this.priceNameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 4 is accepted; every other id returns false.
        if (4 == variableId) {
            setRecordsInfo((RecordsInfo) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setRecordsInfo(@Nullable RecordsInfo recordsInfo) {
        this.recordsInfo = recordsInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elnerel.rrnovel.data.bean.response.RecordsInfo recordsInfo = this.recordsInfo;
        // 0x3 covers both a new record (0x1) and a full rebind (0x2). When neither is set, nothing
        // below writes a view.
        long recordsInfoDirty = dirtyFlags & 0x3L;
        int recordsInfoPayChannel;
        boolean recordsInfoPayChannelEqualsOne;
        int recordsInfoStatusColor;
        java.lang.String recordsInfoOutTradeNo;
        java.lang.String recordsInfoStartTime;
        java.lang.String recordsInfoEndTime;
        java.lang.String recordsInfoPayTime;
        java.lang.String recordsInfoPriceName;

        if (recordsInfoDirty != 0) {
                int recordsInfoStatus;
                if (recordsInfo != null) {
                    // read recordsInfo.outTradeNo
                    recordsInfoOutTradeNo = recordsInfo.getOutTradeNo();
                    // read recordsInfo.startTime
                    recordsInfoStartTime = recordsInfo.getStartTime();
                    // read recordsInfo.status
                    recordsInfoStatus = recordsInfo.getStatus();
                    // read recordsInfo.payChannel
                    recordsInfoPayChannel = recordsInfo.getPayChannel();
                    // read recordsInfo.payTime
                    recordsInfoPayTime = recordsInfo.getPayTime();
                    // read recordsInfo.priceName
                    recordsInfoPriceName = recordsInfo.getPriceName();
                    // read recordsInfo.endTime
                    recordsInfoEndTime = recordsInfo.getEndTime();
                } else {
                    // A null record binds as status 0 and channel 0 with every text null. The
                    // status therefore gets the vip_over_due_monkey_text colour, and the channel
                    // label, following the branches below, becomes an empty string.
                    recordsInfoStatus = 0;
                    recordsInfoPayChannel = 0;
                    recordsInfoOutTradeNo = null;
                    recordsInfoStartTime = null;
                    recordsInfoEndTime = null;
                    recordsInfoPayTime = null;
                    recordsInfoPriceName = null;
                }

                // read recordsInfo.status == 1
                boolean recordsInfoStatusEqualsOne = (recordsInfoStatus) == (1);
                // read recordsInfo.payChannel == 1
                recordsInfoPayChannelEqualsOne = (recordsInfoPayChannel) == (1);
            // Inside this block recordsInfoDirty is always non-zero, so exactly one of 0x20
            // (status 1) or 0x10 (any other status) is added. The colour resolved just below from
            // statusText's resources is vip_omit_cost for status 1 and vip_over_due_monkey_text
            // otherwise.
            if(recordsInfoDirty != 0) {
                if(recordsInfoStatusEqualsOne) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // In the same way, exactly one of 0x80 (channel 1) or 0x40 (any other channel) is
            // added. 0x40 decides whether the channel-2 check below runs.
            if((dirtyFlags & 0x3L) != 0) {
                if(recordsInfoPayChannelEqualsOne) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read recordsInfo.status == 1 ? @color/vip_omit_cost : @color/vip_over_due_monkey_text
                recordsInfoStatusColor = ((recordsInfoStatusEqualsOne) ? (getColorFromResource(statusText, R.color.vip_omit_cost)) : (getColorFromResource(statusText, R.color.vip_over_due_monkey_text)));
        } else {
            // With no new record and no full rebind, these defaults are never written to a view,
            // because the bind block further down is skipped as well.
            recordsInfoStatusColor = 0;
            recordsInfoOutTradeNo = null;
            recordsInfoStartTime = null;
            recordsInfoPayTime = null;
            recordsInfoPriceName = null;
            recordsInfoEndTime = null;
            recordsInfoPayChannel = 0;
            recordsInfoPayChannelEqualsOne = false;
        }
        // 0x40 can only be set by the branch above, so this is non-zero exactly when a rebind is
        // due and the channel is not 1.
        long payChannelNotOneDirty = dirtyFlags & 0x40L;
        java.lang.String recordsInfoPayChannelText;
        if (payChannelNotOneDirty != 0) {
            // read recordsInfo.payChannel == 2
            boolean recordsInfoPayChannelEqualsTwo = (recordsInfoPayChannel) == (2);
            if (payChannelNotOneDirty != 0) {
                // Example: channel 2 sets 0x8 and takes the dredge_vip_pay_wx string from
                // payChannelText's resources. Channel 3 sets 0x4 and gives an empty label.
                if (recordsInfoPayChannelEqualsTwo) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // read recordsInfo.payChannel == 2 ? @string/dredge_vip_pay_wx : ""
            recordsInfoPayChannelText = ((recordsInfoPayChannelEqualsTwo) ? (payChannelText.getResources().getString(R.string.dredge_vip_pay_wx)) : (""));
        } else {
            // Reached when nothing is dirty or the channel is 1. For channel 1 the label is filled
            // in just below.
            recordsInfoPayChannelText = null;
        }
        long bindDirty = dirtyFlags & 0x3L;
        // For channel 1 the dredge_vip_pay_ali string replaces the null left above. For any other
        // channel the value from the channel-2 step is kept.
        if (bindDirty != 0) {
            // read recordsInfo.payChannel == 1 ? @string/dredge_vip_pay_ali
            if (recordsInfoPayChannelEqualsOne) {
                recordsInfoPayChannelText = payChannelText.getResources().getString(R.string.dredge_vip_pay_ali);
            }
        } else {
            // This branch only runs when the pass has nothing to bind, and the value is then
            // unused.
            recordsInfoPayChannelText = null;
        }
        // The texts and the status colour are written together whenever a record change or a full
        // rebind is pending. Only the colour of statusText is set here; its text is not bound.
        if (bindDirty != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.startTime, recordsInfoStartTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.endTime, recordsInfoEndTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.payTime, recordsInfoPayTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.payChannelText, recordsInfoPayChannelText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.outTradeNo, recordsInfoOutTradeNo);
            this.statusText.setTextColor(recordsInfoStatusColor);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceNameText, recordsInfoPriceName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): recordsInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
