/*
 * Screen model for the web view that only stores the repository it is given and adds no behavior
 * beyond its base class.
 */
package com.elnerel.rrnovel.ui.webview;

import com.elnerel.rrnovel.data.DataRepository;
import com.elnerel.rrnovel.ui.base.BaseViewModel;

public final class WebViewViewModel extends BaseViewModel {
    private final DataRepository repository;
    
    public WebViewViewModel(DataRepository dataRepository) {
        super();
        this.repository = dataRepository;
    }
}
