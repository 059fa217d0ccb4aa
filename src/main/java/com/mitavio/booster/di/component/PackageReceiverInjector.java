/*
 * Fills a PackageReceiver's dependencies and also exposes a DeviceIdUseCase from the same graph.
 */
package com.mitavio.booster.di.component;

import com.mitavio.booster.domain.stats.DeviceIdUseCase;
import com.mitavio.booster.receivers.PackageReceiver;

public interface PackageReceiverInjector {
    void inject(PackageReceiver packageReceiver);
    DeviceIdUseCase getPackageRepository();
}
