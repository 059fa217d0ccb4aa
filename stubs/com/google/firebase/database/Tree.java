// Part of the Firebase Realtime Database stand-in (firebase-database 10/11; the real SDK's node
// classes are internal): the stored form of the data. A node is null (no data), a String, Boolean,
// Long or Double leaf, or a sorted map of non-empty child nodes; lists are stored as maps keyed
// "0", "1", ... as in the real database.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class Tree {

    private Tree() {
    }

    /** Turns plain Java values (from CustomClassMapper) into a stored node. */
    static Object normalize(Object value, long now) {
        if (value == null) {
            return null;
        }
        if (value instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) value;
            if (map.containsKey(".sv")) {
                if (map.size() == 1 && "timestamp".equals(map.get(".sv"))) {
                    return now;
                }
                throw new DatabaseException("Invalid server value: " + map);
            }
            TreeMap<String, Object> node = new TreeMap<>();
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                String key = (String) entry.getKey();
                validateKey(key);
                Object child = normalize(entry.getValue(), now);
                if (child != null) {
                    node.put(key, child);
                }
            }
            return node.isEmpty() ? null : node;
        }
        if (value instanceof List) {
            List<?> list = (List<?>) value;
            TreeMap<String, Object> node = new TreeMap<>();
            for (int i = 0; i < list.size(); i++) {
                Object child = normalize(list.get(i), now);
                if (child != null) {
                    node.put(Integer.toString(i), child);
                }
            }
            return node.isEmpty() ? null : node;
        }
        if (value instanceof Integer || value instanceof Long) {
            return ((Number) value).longValue();
        }
        if (value instanceof Double) {
            double d = (Double) value;
            if (Double.isNaN(d) || Double.isInfinite(d)) {
                throw new DatabaseException("Invalid value: Value cannot be NaN, Inf or -Inf.");
            }
            return value;
        }
        if (value instanceof String || value instanceof Boolean) {
            return value;
        }
        throw new DatabaseException("Failed to parse node with class " + value.getClass());
    }

    private static void validateKey(String key) {
        boolean valid = key != null && !key.isEmpty();
        for (int i = 0; valid && i < key.length(); i++) {
            char c = key.charAt(i);
            valid = c > 0x1F && c != 0x7F && "/.#$[]".indexOf(c) < 0;
        }
        if (!valid) {
            throw new DatabaseException("Invalid key: " + key
                    + ". Keys must not contain '/', '.', '#', '$', '[', or ']'");
        }
    }

    static Object child(Object node, List<String> path) {
        for (String key : path) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<?, ?>) node).get(key);
        }
        return node;
    }

    /** Returns a copy of node with value at path (null removes it, and parents left empty go too). */
    static Object set(Object node, List<String> path, int index, Object value) {
        if (index == path.size()) {
            return value;
        }
        TreeMap<String, Object> map = new TreeMap<>();
        if (node instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) node).entrySet()) {
                map.put((String) entry.getKey(), entry.getValue());
            }
        }
        String key = path.get(index);
        Object child = set(map.get(key), path, index + 1, value);
        if (child == null) {
            map.remove(key);
        } else {
            map.put(key, child);
        }
        return map.isEmpty() ? null : map;
    }

    /**
     * Plain Java values for DataSnapshot.getValue(): a Map (in key order), or a List when every key is
     * an array index and the largest is below twice the number of children (gaps become null).
     */
    static Object export(Object node) {
        if (!(node instanceof Map)) {
            return node;
        }
        Map<?, ?> map = (Map<?, ?>) node;
        int maxIndex = -1;
        boolean allIndexes = true;
        for (Object key : map.keySet()) {
            int i = index((String) key);
            if (i < 0) {
                allIndexes = false;
                break;
            }
            maxIndex = Math.max(maxIndex, i);
        }
        if (allIndexes && maxIndex < 2 * map.size()) {
            List<Object> list = new ArrayList<>(maxIndex + 1);
            for (int i = 0; i <= maxIndex; i++) {
                list.add(export(map.get(Integer.toString(i))));
            }
            return list;
        }
        Map<String, Object> result = new LinkedHashMap<>();
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            result.put((String) entry.getKey(), export(entry.getValue()));
        }
        return result;
    }

    /** The array index a key stands for ("0", "17"; no sign or leading zero), else -1. */
    private static int index(String key) {
        if (key.isEmpty() || key.length() > 10 || (key.length() > 1 && key.charAt(0) == '0')) {
            return -1;
        }
        long value = 0;
        for (int i = 0; i < key.length(); i++) {
            char c = key.charAt(i);
            if (c < '0' || c > '9') {
                return -1;
            }
            value = value * 10 + (c - '0');
        }
        return value <= Integer.MAX_VALUE ? (int) value : -1;
    }
}
