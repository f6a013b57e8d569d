package com.elnerel.adsdk.interf;

/** Stand-in for the maker's splash ad SDK (com.elnerel.adsdk): what the splash ad reports. */
public interface MiiADListener {
    void onMiiADDismissed();

    void onMiiADPresent();

    void onMiiADTouched();

    void onMiiADTick(long millisUntilFinished);

    void onMiiNoAD(int errCode);

    void onMiiADClicked();
}
