/*
 * Exposes scan sources and filters under their shared interfaces. Each method returns its argument
 * untouched: five give a JunkSource and four a JunkFilter, and each is called by exactly one
 * factory in this package. Several methods share a return type, so the concrete class behind a
 * JunkSource or JunkFilter is fixed by which of those factories supplies it, not by these methods.
 */
package com.mitavio.booster.di.module;

import com.mitavio.booster.junk.scan.filter.AppDataJunkFilter;
import com.mitavio.booster.junk.scan.filter.DuplicatedJunkFilter;
import com.mitavio.booster.junk.scan.filter.JunkFilter;
import com.mitavio.booster.junk.scan.filter.PackageJunkFilter;
import com.mitavio.booster.junk.scan.filter.ThrottledJunkFilter;
import com.mitavio.booster.junk.scan.source.AnalysisSource;
import com.mitavio.booster.junk.scan.source.EmptyFolderSource;
import com.mitavio.booster.junk.scan.source.FolderJunkSource;
import com.mitavio.booster.junk.scan.source.InstalledAppSource;
import com.mitavio.booster.junk.scan.source.JunkSource;
import com.mitavio.booster.junk.scan.source.ResidualJunkSource;

public class JunkModule {

    JunkSource bindInstalledAppSource(InstalledAppSource installedAppSource) {
        return installedAppSource;
    }

    JunkSource bindFolderJunkSource(FolderJunkSource folderJunkSource) {
        return folderJunkSource;
    }

    JunkSource bindEmptyFolderSource(EmptyFolderSource emptyFolderSource) {
        return emptyFolderSource;
    }

    JunkSource bindResidualJunkSource(ResidualJunkSource residualJunkSource) {
        return residualJunkSource;
    }

    JunkSource bindAnalysisSource(AnalysisSource analysisSource) {
        return analysisSource;
    }

    JunkFilter bindThrottledJunkFilter(ThrottledJunkFilter throttledJunkFilter){
        return throttledJunkFilter;
    }

    JunkFilter bindAppDataJunkFilter(AppDataJunkFilter appDataJunkFilter){
        return appDataJunkFilter;
    }

    JunkFilter bindPackageJunkFilter(PackageJunkFilter filteredPackageSource){
        return filteredPackageSource;
    }

    JunkFilter bindDuplicatedJunkFilter(DuplicatedJunkFilter filteredDuplicatedSource){
        return filteredDuplicatedSource;
    }
}
