/*
 * Empty marker interface shared by model holders such as AppId and ByteCount.
 */
package com.mitavio.booster.domain.model;

public interface Model {
}
