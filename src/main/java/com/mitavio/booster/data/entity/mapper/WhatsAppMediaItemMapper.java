/*
 * Converts between the Realm WhatsAppMediaEntity and a WhatsAppMediaItem, which wraps a FileItem
 * and its parent FolderItem. convert always produces a WhatsAppMediaItem. reverse handles only
 * that subtype of AnalysisItem.
 */
package com.mitavio.booster.data.entity.mapper;

import com.mitavio.booster.data.entity.WhatsAppMediaEntity;
import com.mitavio.booster.environment.file.FileItem;
import com.mitavio.booster.environment.file.FolderItem;
import com.mitavio.booster.junk.items.AnalysisItem;
import com.mitavio.booster.junk.items.WhatsAppMediaItem;
import com.lordavio.rx.convert.BiConverter;

import java.security.InvalidParameterException;

public class WhatsAppMediaItemMapper extends BiConverter<WhatsAppMediaEntity, AnalysisItem> {

    @Override
    public AnalysisItem convert(WhatsAppMediaEntity source) {
        AnalysisItem target;

        if (source == null) {
            throw new InvalidParameterException();
        }

        FileItem mediaFile = new FileItem(source.getName());
        mediaFile.setSize(source.getSize());
        mediaFile.setFastHash(source.getFastHash());
        mediaFile.setHash(source.getHash());
        // Only the parent's path is stored, so convert builds a new FolderItem from that path
        // instead of reusing a folder object.
        mediaFile.setParent(new FolderItem(source.getParentPath()));
        target = new WhatsAppMediaItem(mediaFile);

        return target;
    }

    @Override
    public WhatsAppMediaEntity reverse(AnalysisItem target) {
        WhatsAppMediaEntity source;

        if (target == null) {
            throw new InvalidParameterException();
        }

        // The result stays null for any AnalysisItem that is not a WhatsAppMediaItem, and reverse
        // then returns that null.
        source = null;

        if (target instanceof WhatsAppMediaItem) {
            WhatsAppMediaItem item = (WhatsAppMediaItem) target;
            FileItem mediaFile = item.getWhatsAppMediaFile();
            source = new WhatsAppMediaEntity();
            // The row id is the item's hashCode, so two items with equal hash codes get the same
            // id.
            source.setId(item.hashCode());
            source.setName(mediaFile.getName());
            FolderItem parent = mediaFile.getParent();
            // When the file has no parent, parentPath is left unset, so it is null on the stored
            // row.
            if (null != parent) {
                source.setParentPath(parent.getAbsolutePath());
            }
            source.setSize(mediaFile.getSize());
            source.setFastHash(mediaFile.getFastHash());
            source.setHash(mediaFile.getHash());
        }

        return source;
    }
}
