/*
 * Keeps a string-keyed hash table whose entries live in parallel slot arrays: buckets holds the
 * first slot of each chain, next links slots in the same chain, hashes caches each key's masked
 * hash, and keys and values hold the entry at the same slot index. Lookups and inserts hash the
 * key, pick a bucket by remainder, then walk the chain comparing cached hashes before keys.
 * Whichever path first allocates the table fixes values as an int[] (initialize, insertInt) or a
 * string list (insertString), and the typed getters cast to that kind.
 */
package app.io;

import java.util.ArrayList;

public final class NameRegistry {
   /**
    * Chain heads indexed by masked hash modulo length, with -1 marking an empty bucket. Stays null
    * until the first insert or a positive initial capacity, and lookups on a null table return -1.
    */
   public int[] buckets;
   public boolean ignoreCase;
   public int mode;
   /**
    * Bumped on every successful insert or overwrite, including overwrites that store an equal
    * value.
    */
   public int version;
   public ArrayList keys;
   /**
    * freeCount and freeHead describe reusable slots chained through next; inserts take from them
    * before appending at slotCount.
    */
   public int freeCount;
   public int[] hashes;
   public int[] next;
   /**
    * Number of slots handed out by appending; reaching hashes.length triggers growth.
    */
   public int slotCount;
   // int[] for integer entries, a list of strings for string entries
   public Object values;
   public int freeHead;

   public NameRegistry(boolean caseSensitive) {
      // Delegates with capacity 0 and mode 1, so no table is allocated yet, then sets ignoreCase
      // from the argument instead of forcing it true as the other modes do.
      this(0, 1);
      this.ignoreCase = !caseSensitive;
   }

   public static boolean isNoEntry(int value) {
      // Sentinel that getInt returns for a missing key; a stored Integer.MIN_VALUE reads back the
      // same way, so it cannot be told apart from an absent entry.
      return value == Integer.MIN_VALUE;
   }

   public final boolean containsKey(String key) {
      return this.indexOf(key) >= 0;
   }

   public final void setString(String key, String value) {
      // Passes false, so an existing key has its value replaced instead of raising an error.
      this.insertString(key, value, false);
   }

   public final int hashOf(String key) {
      int hash;
      if (this.ignoreCase) {
         hash = Surrogates.hashKey(key);
      } else {
         hash = key.hashCode();
      }

      // Clearing the sign bit keeps the remainder used as a bucket index non-negative: a raw hash
      // of -5 becomes 2147483643.
      return hash & Integer.MAX_VALUE;
   }

   public final int getInt(String key) {
      int index = this.indexOf(key);
      int result;
      if (index >= 0) {
         // Matches the storage only when values was allocated as int[], through initialize or
         // insertInt.
         result = ((int[])this.values)[index];
      } else {
         result = Integer.MIN_VALUE;
      }

      return result;
   }

   public final void initialize(int capacity) {
      // Every slot array gets the same length, size, so a slot index is valid in all of them.
      int size = Expression.hashTableSize(capacity);
      int[] newBuckets = new int[size];
      this.buckets = newBuckets;

      // -1 marks empty buckets; chain walks stop at any negative index.
      for(int i = 0; i < size; ++i) {
         newBuckets[i] = -1;
      }

      this.hashes = new int[size];
      this.next = new int[size];
      this.keys = new ArrayList(size);

      // keys is pre-filled with nulls so set(slot, key) works for any slot below size.
      for(int i = 0; i < size; ++i) {
         ListUtil.add(this.keys, null);
      }

      // Fixes this registry to int values, so from here on only the int accessors match the
      // storage.
      this.values = new int[size];
      this.freeHead = -1;
   }

   public final int indexOf(String key) {
      // Both branches search the same way; mode 0 inlines the expression that hashOf computes.
      switch (this.mode) {
         case 0:
            if (key != null) {
               if (this.buckets != null) {
                  int hash = (this.ignoreCase ? Surrogates.hashKey(key) : key.hashCode()) & Integer.MAX_VALUE;
                  int[] table = this.buckets;

                  // Walks the chain from the bucket head through next until the -1 terminator;
                  // comparing cached hashes first skips the string comparison for most entries
                  // sharing the bucket.
                  for(int entry = table[hash % table.length]; entry >= 0; entry = this.next[entry]) {
                     if (this.hashes[entry] == hash) {
                        String existing = (String)this.keys.get(entry);
                        if (this.ignoreCase ? Surrogates.keysEqual(existing, key, false) : Surrogates.equalsWithComparison(5, existing, key)) {
                           return entry;
                        }
                     }
                  }
               }

               return -1;
            } else {
               // A null key is rejected rather than treated as missing.
               throw new NullPointerException("key");
            }
         default:
            if (key != null) {
               if (this.buckets != null) {
                  int hash = this.hashOf(key);
                  int[] table = this.buckets;

                  for(int entry = table[hash % table.length]; entry >= 0; entry = this.next[entry]) {
                     if (this.hashes[entry] == hash) {
                        String existing = (String)this.keys.get(entry);
                        if (this.ignoreCase ? Surrogates.keysEqual(existing, key, false) : Surrogates.equalsWithComparison(5, existing, key)) {
                           return entry;
                        }
                     }
                  }
               }

               return -1;
            } else {
               throw new NullPointerException("key");
            }
      }
   }

   public final void putInt(int value, String key) {
      // Passes true, so adding a key that is already present throws IllegalStateException and
      // leaves the stored value unchanged.
      this.insertInt(value, key, true);
   }

   public void insertString(String key, String value, boolean throwOnDuplicate) {
      if (key != null) {
         // Lazy first allocation for string values, laid out like initialize(0) but with values as
         // a null-filled ArrayList instead of int[].
         if (this.buckets == null) {
            int size = Expression.hashTableSize(0);
            int[] newBuckets = new int[size];
            this.buckets = newBuckets;

            for(int i = 0; i < size; ++i) {
               newBuckets[i] = -1;
            }

            this.hashes = new int[size];
            this.next = new int[size];
            this.keys = new ArrayList(size);

            for(int i = 0; i < size; ++i) {
               ListUtil.add(this.keys, null);
            }

            this.values = new ArrayList(size);

            for(int i = 0; i < size; ++i) {
               ListUtil.add((ArrayList)this.values, null);
            }

            this.freeHead = -1;
         }

         int hash = this.hashOf(key);
         int[] table = this.buckets;

         for(int entry = table[hash % table.length]; entry >= 0; entry = this.next[entry]) {
            if (this.hashes[entry] == hash) {
               String existing = (String)this.keys.get(entry);
               if (this.ignoreCase ? Surrogates.keysEqual(existing, key, false) : Surrogates.equalsWithComparison(5, existing, key)) {
                  // With throwOnDuplicate the existing entry is left untouched; otherwise only its
                  // value is replaced in place and no new slot is used.
                  if (throwOnDuplicate) {
                     throw new IllegalStateException("A value with the specified key has already been added.");
                  }

                  ((ArrayList)this.values).set(entry, value);
                  ++this.version;
                  return;
               }
            }
         }

         // Free slots are preferred; freeHead advances along next to the following free slot.
         int free = this.freeCount;
         int slot;
         if (free > 0) {
            slot = this.freeHead;
            this.freeHead = this.next[slot];
            this.freeCount = free - 1;
         } else {
            int count = this.slotCount;
            // Growth happens only once every slot has been appended; for example, with 3 slots
            // used and hashes.length 3 the new size is hashTableSize(6).
            if (count == this.hashes.length) {
               // grow the table and rehash the used slots
               int size = Expression.hashTableSize(count * 2);
               int[] newBuckets = new int[size];

               for(int i = 0; i < size; ++i) {
                  newBuckets[i] = -1;
               }

               int[] newHashes = new int[size];
               // Only hashes are copied; chains are rebuilt from them below, since bucket
               // positions change with the new length.
               ArrayUtils.copy(this.hashes, 0, newHashes, 0, this.slotCount);
               int[] newNext = new int[size];

               // keys and values are extended with nulls to the new size, keeping existing entries
               // at their slots.
               for(int i = this.slotCount; i < size; ++i) {
                  ListUtil.add(this.keys, null);
               }

               for(int i = this.slotCount; i < size; ++i) {
                  ListUtil.add((ArrayList)this.values, null);
               }

               // Each used slot is pushed onto the front of its new chain, so chain order ends up
               // reversed relative to slot order.
               for(int i = 0; i < this.slotCount; ++i) {
                  int bucket = newHashes[i] % size;
                  newNext[i] = newBuckets[bucket];
                  newBuckets[bucket] = i;
               }

               this.buckets = newBuckets;
               this.hashes = newHashes;
               this.next = newNext;
            }

            slot = this.slotCount;
            this.slotCount = slot + 1;
         }

         // Reads buckets again because growth may have replaced it, and takes the bucket modulo
         // the current length.
         int[] current = this.buckets;
         int bucket = hash % current.length;
         this.hashes[slot] = hash;
         // The new slot is linked at the head of its chain, ahead of older entries in that bucket.
         this.next[slot] = current[bucket];
         this.keys.set(slot, key);
         ((ArrayList)this.values).set(slot, value);
         this.buckets[bucket] = slot;
         ++this.version;
      } else {
         // Null keys are rejected before any allocation.
         throw new NullPointerException("key");
      }
   }

   public final String getString(String key) {
      int index = this.indexOf(key);
      String result;
      if (index >= 0) {
         result = (String)((ArrayList)this.values).get(index);
      } else {
         result = null;
      }

      return result;
   }

   public void insertInt(int value, String key, boolean throwOnDuplicate) {
      if (key != null) {
         if (this.buckets == null) {
            // The first int insert allocates the default-size table with int[] storage.
            this.initialize(0);
         }

         int hash = this.hashOf(key);
         int[] table = this.buckets;

         for(int entry = table[hash % table.length]; entry >= 0; entry = this.next[entry]) {
            if (this.hashes[entry] == hash) {
               String existing = (String)this.keys.get(entry);
               if (this.ignoreCase ? Surrogates.keysEqual(existing, key, false) : Surrogates.equalsWithComparison(5, existing, key)) {
                  if (throwOnDuplicate) {
                     throw new IllegalStateException("A value with the specified key has already been added.");
                  }

                  ((int[])this.values)[entry] = value;
                  ++this.version;
                  return;
               }
            }
         }

         int free = this.freeCount;
         int slot;
         if (free > 0) {
            slot = this.freeHead;
            this.freeHead = this.next[slot];
            this.freeCount = free - 1;
         } else {
            int count = this.slotCount;
            if (count == this.hashes.length) {
               // grow the table and rehash the used slots
               int size = Expression.hashTableSize(count * 2);
               int[] newBuckets = new int[size];

               for(int i = 0; i < size; ++i) {
                  newBuckets[i] = -1;
               }

               int[] newHashes = new int[size];
               ArrayUtils.copy(this.hashes, 0, newHashes, 0, this.slotCount);
               int[] newNext = new int[size];

               for(int i = this.slotCount; i < size; ++i) {
                  ListUtil.add(this.keys, null);
               }

               // Unlike the string path, int values need a new array, copied up to slotCount.
               int[] newValues = new int[size];
               ArrayUtils.copy((int[])this.values, 0, newValues, 0, this.slotCount);
               this.values = newValues;

               for(int i = 0; i < this.slotCount; ++i) {
                  int bucket = newHashes[i] % size;
                  newNext[i] = newBuckets[bucket];
                  newBuckets[bucket] = i;
               }

               this.buckets = newBuckets;
               this.hashes = newHashes;
               this.next = newNext;
            }

            slot = this.slotCount;
            this.slotCount = slot + 1;
         }

         int[] current = this.buckets;
         int bucket = hash % current.length;
         this.hashes[slot] = hash;
         this.next[slot] = current[bucket];
         this.keys.set(slot, key);
         ((int[])this.values)[slot] = value;
         this.buckets[bucket] = slot;
         ++this.version;
      } else {
         throw new NullPointerException("key");
      }
   }

   public NameRegistry(int mode, byte marker) {
      this.mode = mode;
      // Only stores mode; ignoreCase stays false and the table is allocated on the first insert.
      ArrayUtils.requireNonNegative(0, "capacity");
   }

   public NameRegistry(int capacity, int mode) {
      this.mode = mode;
      // Mode 1 validates capacity and allocates int storage up front only for a positive capacity;
      // any other mode is stored as 0, ignores capacity and makes keys case-insensitive.
      switch (mode) {
         case 1:
            ArrayUtils.requireNonNegative(capacity, "capacity");
            if (capacity > 0) {
               this.initialize(capacity);
            }
            break;
         default:
            this.mode = 0;
            ArrayUtils.requireNonNegative(0, "capacity");
            this.ignoreCase = true;
      }
   }
}
