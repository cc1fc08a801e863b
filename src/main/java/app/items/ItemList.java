/*
 * A protocol-buffer message with one repeated field of CurriculumKindsState messages under field
 * number 1; unknown fields are kept so they survive a round trip. Both PARSER and the builder's
 * parseAndMerge call the stream constructor. On failure, the half-read message travels on the
 * thrown exception. buildPartial freezes the builder's list and shares it with the new message
 * until the builder copies it for its next addition. The serialized size is computed once and
 * cached.
 */
package app.items;

import androidx.datastore.preferences.protobuf.UninitializedMessageException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ItemList extends proto.AbstractMessage implements proto.MessageOrBuilder {
   public static final proto.MessageParser PARSER = new proto.MessageParser() {
      @Override
      public final Object parsePartial(proto.CodedInputStream input, proto.ExtensionRegistryLite registry) throws proto.InvalidProtocolBufferException {
         return new ItemList(input, registry);
      }
   };
   /**
    * Shared empty instance. mergeItems skips it entirely, including its unknown fields.
    */
   public static final ItemList DEFAULT_INSTANCE = new ItemList();
   public byte memoizedIsInitialized = -1;
   public int memoizedSerializedSize = -1;
   public final proto.UnknownFieldSet unknownFields;
   public List<CurriculumKindsState> items;

   static {
      // Set here because the no-argument constructor leaves items null.
      DEFAULT_INSTANCE.items = Collections.emptyList();
   }

   /**
    * buildPartial assigns items right after calling this; until then items is null.
    */
   public ItemList(proto.AbstractMessage.AbstractMessageBuilder builder) {
      super(0);
      this.unknownFields = builder.unknownFields;
   }

   public ItemList() {
      this.unknownFields = proto.UnknownFieldSet.EMPTY;
   }

   public ItemList(proto.CodedInputStream input, proto.ExtensionRegistryLite registry) throws proto.InvalidProtocolBufferException {
      this.items = Collections.emptyList();
      proto.UnknownFieldSet.UnknownFieldSetBuilder unknownFieldsOutput = new proto.UnknownFieldSet.UnknownFieldSetBuilder();
      proto.CodedOutputStream unknownFieldsStream = proto.CodedOutputStream.newInstance(unknownFieldsOutput, 1);
      boolean done = false;
      // Bit 0 set means items now refers to a mutable ArrayList that the finally block must
      // freeze.
      int mutableBits = 0;

      try {
         while (!done) {
            int tag = input.readTag();
            // Tag 0 means end of input. Tag 10 is field 1 with wire type 2, length-delimited: 1 <<
            // 3 | 2 = 10.
            if (tag != 0) {
               // field 1, length-delimited: one item
               if (tag == 10) {
                  // Only the first item replaces the shared empty list; later items append to the
                  // same ArrayList.
                  if ((mutableBits & 1) != 1) {
                     this.items = new ArrayList<>();
                     mutableBits |= 1;
                  }

                  ((List)this.items).add(input.readMessage(CurriculumKindsState.PARSER, registry));
                  continue;
               }

               // skipField returns false on an end-group tag, which ends the loop just as tag 0
               // does.
               if (input.skipField(tag, unknownFieldsStream)) {
                  continue;
               }
            }

            done = true;
         }
      } catch (proto.InvalidProtocolBufferException e) {
         // Attaching this lets parseAndMerge keep the items read before the error.
         e.unfinishedMessage = this;
         throw e;
      } catch (IOException e) {
         proto.InvalidProtocolBufferException wrapped = new proto.InvalidProtocolBufferException(e.getMessage());
         wrapped.unfinishedMessage = this;
         throw wrapped;
      } finally {
         // Runs on both success and failure, so even a partly read message exposes an unmodifiable
         // list.
         if ((mutableBits & 1) == 1) {
            this.items = Collections.unmodifiableList(this.items);
         }

         try {
            unknownFieldsStream.flush();
         } catch (IOException ignored) {
         } finally {
            this.unknownFields = unknownFieldsOutput.build();
         }
      }
   }

   @Override
   public final boolean isInitialized() {
      byte state = this.memoizedIsInitialized;
      if (state == 1) {
         return true;
      } else if (state == 0) {
         return false;
      } else {
         this.memoizedIsInitialized = 1;
         return true;
      }
   }

   @Override
   public final int getSerializedSize() {
      int size = this.memoizedSerializedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;

         for(int i = 0; i < this.items.size(); ++i) {
            size += proto.CodedOutputStream.computeMessageSize(1, this.items.get(i));
         }

         size += this.unknownFields.size();
         this.memoizedSerializedSize = size;
         return size;
      }
   }

   @Override
   public final proto.Message2.MessageBuilder newBuilderForType() {
      return new Builder();
   }

   @Override
   public final proto.Message2.MessageBuilder toBuilder() {
      ItemList.Builder builder = new ItemList.Builder();
      builder.mergeItems(this);
      return builder;
   }

   @Override
   public final void writeTo(proto.CodedOutputStream output) throws IOException {
      // Called only to fill the size cache; the total itself is not needed for writing.
      this.getSerializedSize();

      for(int i = 0; i < this.items.size(); ++i) {
         output.writeMessage(1, this.items.get(i));
      }

      output.writeRawBytes(this.unknownFields);
   }

   public static final class Builder extends proto.AbstractMessage.AbstractMessageBuilder implements proto.MessageOrBuilder {
      /**
       * Bit 0 set means items is a mutable list owned by this builder alone. When it is clear, the
       * list may be shared and is copied before any addition.
       */
      public int bitField0;
      public List<CurriculumKindsState> items = Collections.emptyList();

      @Override
      public final proto.BaseMessage.BaseBuilder mergeFrom(proto.CodedInputStream input, proto.ExtensionRegistryLite registry) throws IOException {
         this.parseAndMerge(input, registry);
         return this;
      }

      @Override
      public final proto.Message2 build() {
         ItemList result = this.buildPartial();
         if (result.isInitialized()) {
            return result;
         } else {
            throw new UninitializedMessageException();
         }
      }

      @Override
      public final Object clone() throws CloneNotSupportedException {
         ItemList.Builder builder = new ItemList.Builder();
         // buildPartial freezes this builder's list, and the new builder adopts that same
         // unmodifiable list.
         builder.mergeItems(this.buildPartial());
         return builder;
      }

      @Override
      public final proto.AbstractMessage.AbstractMessageBuilder mergeFromMessage(proto.AbstractMessage message) {
         this.mergeItems((ItemList)message);
         return this;
      }

      @Override
      public final proto.AbstractMessage.AbstractMessageBuilder copy() {
         ItemList.Builder builder = new ItemList.Builder();
         builder.mergeItems(this.buildPartial());
         return builder;
      }

      @Override
      public final proto.Message2.MessageBuilder parsePartialFrom(proto.CodedInputStream input, proto.ExtensionRegistryLite registry) throws IOException {
         this.parseAndMerge(input, registry);
         return this;
      }

      public final ItemList buildPartial() {
         ItemList result = new ItemList(this);
         // Freezing before sharing keeps later additions out of the built message: the builder's
         // next merge finds bit 0 clear and copies first.
         if ((this.bitField0 & 1) == 1) {
            this.items = Collections.unmodifiableList(this.items);
            this.bitField0 &= -2;
         }

         result.items = this.items;
         return result;
      }

      public final void mergeItems(ItemList other) {
         // An empty other list adds nothing. A builder with no items adopts the other list as it
         // is and clears bit 0. Otherwise the builder copies its own list once and appends, so [a]
         // merged with [b, c] gives [a, b, c].
         if (other != ItemList.DEFAULT_INSTANCE) {
            if (!other.items.isEmpty()) {
               if (this.items.isEmpty()) {
                  this.items = other.items;
                  this.bitField0 &= -2;
               } else {
                  if ((this.bitField0 & 1) != 1) {
                     this.items = new ArrayList<>(this.items);
                     this.bitField0 |= 1;
                  }

                  this.items.addAll(other.items);
               }
            }

            this.unknownFields = this.unknownFields.concat(other.unknownFields);
         }

      }

      public final void parseAndMerge(proto.CodedInputStream input, proto.ExtensionRegistryLite registry) throws IOException {
         ItemList partial = null;
         ItemList parsed;
         // Only a protocol-buffer parse error carries a partial message to merge; any other
         // failure is rethrown with nothing merged.
         try {
            try {
               ItemList.PARSER.getClass();
               parsed = new ItemList(input, registry);
            } catch (proto.InvalidProtocolBufferException e) {
               partial = (ItemList)e.unfinishedMessage;
               throw e;
            }
         } catch (Throwable e) {
            // keep whatever was read before the failure
            if (partial != null) {
               this.mergeItems(partial);
            }

            throw e;
         }

         this.mergeItems(parsed);
      }
   }
}
