/*
 * Static converters between the API's model classes and the UI models. Server records such as
 * calls, messages, VIPs, blocked numbers, greetings and recipient summaries are copied field by
 * field into newly created UI objects. RecipientModel instances are turned back into the request
 * objects ActiveRecipient and OtherRecipient. Each method builds a fresh result and keeps no
 * state, so the methods can be called in any order.
 */
package com.dalberia.pps.data.remote.helpers;

import com.dalberia.pps.models.PPS.ActiveRecipient;
import com.dalberia.pps.models.PPS.Blocked;
import com.dalberia.pps.models.PPS.Call;
import com.dalberia.pps.models.PPS.GreetingPlay;
import com.dalberia.pps.models.PPS.Message;
import com.dalberia.pps.models.PPS.OtherRecipient;
import com.dalberia.pps.models.PPS.RecipientsSummary;
import com.dalberia.pps.models.PPS.Vip;
import com.dalberia.pps.models.ui.BlockedModel;
import com.dalberia.pps.models.ui.CallLogModel;
import com.dalberia.pps.models.ui.MessageModel;
import com.dalberia.pps.models.ui.RecipientModel;
import com.dalberia.pps.models.ui.VIPsModel;
import com.dalberia.pps.models.ui.VoicemailGreetingModel;
import com.dalberia.pps.util.PhoneUtil;

import java.util.Objects;

public class Mapper {

	/**
	 * Only the id and the active route type are carried over; other RecipientModel fields are
	 * dropped.
	 */
	public static ActiveRecipient ActiveRecipient(RecipientModel model) {
		return ActiveRecipient.create(model.getId(), model.getRouteType());
	}

	/**
	 * Pairs the two recipients by id alone.
	 */
	public static OtherRecipient OtherRecipient(RecipientModel recipient, RecipientModel otherRecipient) {
		return OtherRecipient.create(recipient.getId(), otherRecipient.getId());
	}

	public static RecipientModel RecipientModel(RecipientsSummary recipientSummary) {
		RecipientModel model = new RecipientModel();

		model.setId(recipientSummary.Id());
		model.setName(recipientSummary.Name());
		model.setRouteType(recipientSummary.ActiveRouteType());
		// String.valueOf turns a missing name into the text "null" rather than leaving the field
		// null.
		model.setOtherName(String.valueOf(recipientSummary.OtherRecipientName()));
		model.setFallbackRouteType(recipientSummary.FallbackRouteType());

		return model;
	}

	public static CallLogModel CallLogModel(Call call) {
		CallLogModel model = new CallLogModel();
		model.setCallerNumber(call.getCallerNumber());
		// A call with no recipient name throws NullPointerException here instead of producing a
		// model.
		model.setRecipientName(Objects.requireNonNull(call.getRecipientName()));
		model.setDateCreated(call.getCreated());
		model.setOutbound(call.isOutbound());
		model.setCallId(call.getCallId());
		// The event type is filled from the call's destination.
		model.setEventType(call.getDestination());
		model.setDialledNumber(call.getDialledNumber());
		model.setMissed(call.isMissed());
		model.setRead(call.isRead());
		model.setDuration(call.getDuration());
		model.setRecipientId(call.getRecipientId());
		model.setOutboundNumber(call.getOutboundNumber());
		return model;
	}

	public static MessageModel MessageModel(Message message) {

		MessageModel model = new MessageModel();
		model.setMessageId(message.MessageId());
		model.setCallerNumber(message.CallerNumber());
		model.setCallerName(message.CallerName());
		model.setCompanyName(message.CompanyName());
		model.setMessageDate(message.MessageDate());
		model.setActiveStickyNote(message.ActiveStickyNote());
		model.setRecipientName(message.RecipientName());
		model.setVoicemailUri(message.VoicemailUri());
		model.setIsVoicemailMessage(message.IsVoicemailMessage());
		model.setMessageText(message.MessageText());
		model.setTransfer(message.IsTransfer());
		model.setMessageRead(message.MessageRead());
		model.setMessageDate(message.MessageDate());
		model.setDialledNumber(message.DialledNumber());

		return model;
	}

	public static VIPsModel VipsModel(Vip vip) {

		VIPsModel model = new VIPsModel();
		model.setId(vip.Id());
		model.setName(vip.Name());
		model.setNumber(vip.Number());
		// Stores both the raw number and the PhoneUtil-formatted version of the same value.
		model.setFormattedNumber(PhoneUtil.formatPhoneNumber(vip.Number()));
		model.setRecipientId(vip.Recipient());

		return model;
	}

	public static BlockedModel BlockedModel(Blocked blocked) {
		BlockedModel model = new BlockedModel();
		model.setId(blocked.getId());
		model.setNumber(blocked.getNumber());
		model.setName(blocked.getName());
		// Uses the same raw-plus-formatted pairing as VipsModel.
		model.setFormattedNumber(PhoneUtil.formatPhoneNumber(blocked.getNumber()));

		return model;

	}

	public static VoicemailGreetingModel VoicemailGreetingModel(GreetingPlay greetingPlay) {

		VoicemailGreetingModel model = new VoicemailGreetingModel();

		model.setId(greetingPlay.getId());
		model.setName(greetingPlay.getName());
		// The greeting and recording types come from the API object's own accessors and are copied
		// unchanged.
		model.setGreetingType(greetingPlay.GreetingType());
		model.setRecordingType(greetingPlay.RecordingType());
		model.setCreated(greetingPlay.getCreated());
		model.setPath(greetingPlay.getPath());

		return model;
	}
}
