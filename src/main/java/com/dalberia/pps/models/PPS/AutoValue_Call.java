/*
 * Converts a call record to and from a JSON object with thirteen keys: seven Strings, two Integers
 * (Destination and Duration) and four Booleans. The nested adapter fetches a delegate per field
 * once from the supplied Gson. write emits keys in a fixed order, omitting each String that is
 * null and always writing the int and boolean values. read takes keys in any order, skips nulls
 * and unknown names, and passes what it gathered to the package-private constructor. Because write
 * and read use the same key strings, written JSON can be read back.
 */
package com.dalberia.pps.models.PPS;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_Call extends $AutoValue_Call {

  /**
   * Thirteen positional arguments with repeated types: read must pass its locals in exactly this
   * order, since swapping, say, callerNumber and dialledNumber would compile and silently exchange
   * them.
   */
  AutoValue_Call(
      final String callId,
      final String recipientName,
      final String recipientId,
      final String created,
      final int destination,
      final String callerNumber,
      final String dialledNumber,
      final boolean outbound,
      final boolean missed,
      final boolean read,
      final int duration,
      final boolean deleted,
      final String outboundNumber) {
    super(callId, recipientName, recipientId, created, destination, callerNumber, dialledNumber, outbound, missed, read, duration, deleted, outboundNumber);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Call> {
    private final TypeAdapter<String> callIdAdapter;
    private final TypeAdapter<String> recipientNameAdapter;
    private final TypeAdapter<String> recipientIdAdapter;
    private final TypeAdapter<String> createdAdapter;
    private final TypeAdapter<Integer> destinationAdapter;
    private final TypeAdapter<String> callerNumberAdapter;
    private final TypeAdapter<String> dialledNumberAdapter;
    private final TypeAdapter<Boolean> outboundAdapter;
    private final TypeAdapter<Boolean> missedAdapter;
    private final TypeAdapter<Boolean> readAdapter;
    private final TypeAdapter<Integer> durationAdapter;
    private final TypeAdapter<Boolean> deletedAdapter;
    private final TypeAdapter<String> outboundNumberAdapter;

    /**
     * Each field gets its own delegate reference even where types repeat; all are fetched once per
     * adapter instance, not per read or write.
     */
    public GsonTypeAdapter(final Gson gson) {
      this.callIdAdapter = gson.getAdapter(String.class);
      this.recipientNameAdapter = gson.getAdapter(String.class);
      this.recipientIdAdapter = gson.getAdapter(String.class);
      this.createdAdapter = gson.getAdapter(String.class);
      this.destinationAdapter = gson.getAdapter(Integer.class);
      this.callerNumberAdapter = gson.getAdapter(String.class);
      this.dialledNumberAdapter = gson.getAdapter(String.class);
      this.outboundAdapter = gson.getAdapter(Boolean.class);
      this.missedAdapter = gson.getAdapter(Boolean.class);
      this.readAdapter = gson.getAdapter(Boolean.class);
      this.durationAdapter = gson.getAdapter(Integer.class);
      this.deletedAdapter = gson.getAdapter(Boolean.class);
      this.outboundNumberAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(final JsonWriter jsonWriter, final Call object) throws IOException {
      jsonWriter.beginObject();
      // Null String fields drop their key, so the output's key set varies per call; a consumer
      // cannot expect all thirteen names to be present.
      if (object.getCallId() != null) {
        jsonWriter.name("CallId");
        this.callIdAdapter.write(jsonWriter, object.getCallId());
      }
      if (object.getRecipientName() != null) {
        jsonWriter.name("RecipientName");
        this.recipientNameAdapter.write(jsonWriter, object.getRecipientName());
      }
      if (object.getRecipientId() != null) {
        jsonWriter.name("RecipientId");
        this.recipientIdAdapter.write(jsonWriter, object.getRecipientId());
      }
      if (object.getCreated() != null) {
        jsonWriter.name("Created");
        this.createdAdapter.write(jsonWriter, object.getCreated());
      }
      // Destination has no null check and, like every key, sits at a fixed position in the output
      // set by the order of these statements.
      jsonWriter.name("Destination");
      this.destinationAdapter.write(jsonWriter, object.getDestination());
      if (object.getCallerNumber() != null) {
        jsonWriter.name("CallerNumber");
        this.callerNumberAdapter.write(jsonWriter, object.getCallerNumber());
      }
      if (object.getDialledNumber() != null) {
        jsonWriter.name("DialledNumber");
        this.dialledNumberAdapter.write(jsonWriter, object.getDialledNumber());
      }
      jsonWriter.name("Outbound");
      this.outboundAdapter.write(jsonWriter, object.isOutbound());
      jsonWriter.name("Missed");
      this.missedAdapter.write(jsonWriter, object.isMissed());
      // Outbound, Missed, Read, Duration and Deleted are written unconditionally, so false and 0
      // appear in the output rather than being omitted.
      jsonWriter.name("Read");
      this.readAdapter.write(jsonWriter, object.isRead());
      jsonWriter.name("Duration");
      this.durationAdapter.write(jsonWriter, object.getDuration());
      jsonWriter.name("Deleted");
      this.deletedAdapter.write(jsonWriter, object.isDeleted());
      if (object.getOutboundNumber() != null) {
        jsonWriter.name("OutboundNumber");
        this.outboundNumberAdapter.write(jsonWriter, object.getOutboundNumber());
      }
      jsonWriter.endObject();
    }

    @Override
    public Call read(final JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      // Locals begin at null, 0 and false; these are the values a record gets for any key that is
      // missing or null in the input.
      String callId = null;
      String recipientName = null;
      String recipientId = null;
      String created = null;
      int destination = 0;
      String callerNumber = null;
      String dialledNumber = null;
      boolean outbound = false;
      boolean missed = false;
      boolean read = false;
      int duration = 0;
      boolean deleted = false;
      String outboundNumber = null;
      while (jsonReader.hasNext()) {
        final String _name = jsonReader.nextName();
        // Consuming nulls here keeps the int and boolean locals from being assigned a null result,
        // which would throw on unboxing; "Duration":null leaves duration 0.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        // Worked example: {"CallId":"c1","Missed":true,"Duration":30,"Extra":{}} sets callId to
        // c1, missed to true and duration to 30, and skips Extra through the default branch. It
        // leaves the other Strings null and the other Booleans false. A repeated key keeps its
        // last value.
        switch (_name) {
          case "CallId": {
            callId = this.callIdAdapter.read(jsonReader);
            break;
          }
          case "RecipientName": {
            recipientName = this.recipientNameAdapter.read(jsonReader);
            break;
          }
          case "RecipientId": {
            recipientId = this.recipientIdAdapter.read(jsonReader);
            break;
          }
          case "Created": {
            created = this.createdAdapter.read(jsonReader);
            break;
          }
          case "Destination": {
            destination = this.destinationAdapter.read(jsonReader);
            break;
          }
          case "CallerNumber": {
            callerNumber = this.callerNumberAdapter.read(jsonReader);
            break;
          }
          case "DialledNumber": {
            dialledNumber = this.dialledNumberAdapter.read(jsonReader);
            break;
          }
          case "Outbound": {
            outbound = this.outboundAdapter.read(jsonReader);
            break;
          }
          case "Missed": {
            missed = this.missedAdapter.read(jsonReader);
            break;
          }
          case "Read": {
            read = this.readAdapter.read(jsonReader);
            break;
          }
          case "Duration": {
            duration = this.durationAdapter.read(jsonReader);
            break;
          }
          case "Deleted": {
            deleted = this.deletedAdapter.read(jsonReader);
            break;
          }
          case "OutboundNumber": {
            outboundNumber = this.outboundNumberAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Argument order mirrors the constructor's parameter list, not the order keys appeared in
      // the JSON.
      return new AutoValue_Call(callId, recipientName, recipientId, created, destination, callerNumber, dialledNumber, outbound, missed, read, duration, deleted, outboundNumber);
    }
  }
}
