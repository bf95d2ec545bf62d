/*
 * Gson TypeAdapterFactory for 25 model classes: for a requested type that matches one of them, it
 * returns the adapter that model builds through its static typeAdapter(gson) method. Gson calls
 * create for each type it needs and caches the returned adapter, so each check runs once per type
 * for each Gson instance. A new model class is handled only once a matching check is added here.
 */
package com.dalberia.pps.util;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.dalberia.pps.models.Name;
import com.dalberia.pps.models.PPS.AccountCheck;
import com.dalberia.pps.models.PPS.AccountSettings;
import com.dalberia.pps.models.PPS.ActiveRecipient;
import com.dalberia.pps.models.PPS.Blocked;
import com.dalberia.pps.models.PPS.BlockedAdd;
import com.dalberia.pps.models.PPS.Call;
import com.dalberia.pps.models.PPS.CallPath;
import com.dalberia.pps.models.PPS.GreetingPlay;
import com.dalberia.pps.models.PPS.Message;
import com.dalberia.pps.models.PPS.MessagesList;
import com.dalberia.pps.models.PPS.MyDetails;
import com.dalberia.pps.models.PPS.NumberList;
import com.dalberia.pps.models.PPS.OtherRecipient;
import com.dalberia.pps.models.PPS.OutboundNumber;
import com.dalberia.pps.models.PPS.OutboundNumberUpdate;
import com.dalberia.pps.models.PPS.PurchasedNumber;
import com.dalberia.pps.models.PPS.RecipientSetActiveUpdate;
import com.dalberia.pps.models.PPS.RecipientSettings;
import com.dalberia.pps.models.PPS.RecipientsListSummary;
import com.dalberia.pps.models.PPS.RecipientsSummary;
import com.dalberia.pps.models.PPS.Vip;
import com.dalberia.pps.models.PPS.VipAdd;
import com.dalberia.pps.models.PPS.VoicemailProfile;

public final class AutoValueGson_MyGsonTypeAdapterFactory extends MyGsonTypeAdapterFactory {
  @SuppressWarnings("unchecked")
  @Override
  public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
    // The raw type drops generic arguments, so a request for a List of Message gives List, which
    // matches none of the checks. Gson handles the list itself and then asks again for Message.
    Class<? super T> rawType = typeToken.getRawType();
    // isAssignableFrom also accepts subclasses, so a subtype of a listed model gets that model's
    // adapter. The checks run in the order written and the first match wins.
    if (Name.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Name.typeAdapter(gson);
    }
    if (ActiveRecipient.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ActiveRecipient.typeAdapter(gson);
    }
    if (CallPath.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CallPath.typeAdapter(gson);
    }
    if (Message.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Message.typeAdapter(gson);
    }
    if (VipAdd.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) VipAdd.typeAdapter(gson);
    }
    if (OutboundNumberUpdate.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) OutboundNumberUpdate.typeAdapter(gson);
    }
    if (PurchasedNumber.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) PurchasedNumber.typeAdapter(gson);
    }
    if (RecipientsSummary.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) RecipientsSummary.typeAdapter(gson);
    }
    if (GreetingPlay.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) GreetingPlay.typeAdapter(gson);
    }
    if (Vip.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Vip.typeAdapter(gson);
    }
    if (NumberList.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) NumberList.typeAdapter(gson);
    }
    if (MyDetails.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) MyDetails.typeAdapter(gson);
    }
    if (MessagesList.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) MessagesList.typeAdapter(gson);
    }
    if (RecipientsListSummary.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) RecipientsListSummary.typeAdapter(gson);
    }
    if (Call.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Call.typeAdapter(gson);
    }
    // Number is written fully qualified to avoid a clash with java.lang.Number, which is in scope
    // in every Java file without an import.
    if (com.dalberia.pps.models.PPS.Number.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.dalberia.pps.models.PPS.Number.typeAdapter(gson);
    }
    if (RecipientSettings.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) RecipientSettings.typeAdapter(gson);
    }
    if (OutboundNumber.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) OutboundNumber.typeAdapter(gson);
    }
    if (AccountSettings.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) AccountSettings.typeAdapter(gson);
    }
    if (AccountCheck.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) AccountCheck.typeAdapter(gson);
    }
    if (RecipientSetActiveUpdate.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) RecipientSetActiveUpdate.typeAdapter(gson);
    }
    if (OtherRecipient.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) OtherRecipient.typeAdapter(gson);
    }
    if (BlockedAdd.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) BlockedAdd.typeAdapter(gson);
    }
    if (Blocked.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Blocked.typeAdapter(gson);
    }
    if (VoicemailProfile.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) VoicemailProfile.typeAdapter(gson);
    }
    // Returning null tells Gson that this factory does not handle the type, so Gson goes on to the
    // next registered factory or its built-in adapters.
    return null;
  }
}
