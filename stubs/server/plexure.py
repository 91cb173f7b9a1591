"""Part of the stand-in backend (see server.py): Plexure through the DIF gateway
(plexure/v2/{aut,con,ofs,off,loy,adv,act,cfg}), as com/ralnotra/repository/{authentication/
datasources/plexure,account,deals,advertisement,activity,analytics,config} call it, and the legacy
package folder's dataprovider/me Retrofit interfaces (which reach the same paths through the API
URLs that the configuration call hands out)."""
import secrets
from datetime import timedelta
from zoneinfo import ZoneInfo

import server as S
from server import route, HttpError

PLEXURE = "/plexure/v2"
MAX_ATTEMPTS = 5


def error(status, code, description, error_name=None):
    return HttpError(status, {"error": error_name or description, "errorCode": str(code),
                              "errorDescription": description, "innerException": None})


def consumer(req):
    account = S.caller(req, ("access",))
    if not account or account.get("deleted"):
        raise error(401, "467", "Invalid or expired access token", "invalid_token")
    return account


def consumer_or_device(req):
    """The signed-in consumer or, with a device's token, the anonymous consumer Plexure keeps for every registered
    device: its details (no e-mail address), tags, consents, market and (no) points are read and written before anyone
    signs in."""
    for value in req.headers.values():
        claims = S.verify(value, ("device",))
        if claims and not S.caller(req, ("access",)):
            with S.STATE.lock:
                return S.STATE.devices.setdefault(claims["sub"], dict(S.account_defaults(), id=claims["sub"], email="",
                                                                       deviceid=claims.get("deviceid"), anonymous=True))
    return consumer(req)


def token_response(account=None, device_id=None, mfa=False):
    """AccountTokenResponse / PlexureAuthenticationTokenResponse: the jwt* tokens and the consumer."""
    if mfa:
        return {"token_type": "Bearer", "jwtMfaToken": S.issue("mfa", account["id"], 600, consumerid=account["id"])}
    b = S.plexure_bundle(account, device_id)
    out = {"token_type": "Bearer", "jwtAccessToken": b["access"], "jwtRefreshToken": b["refresh"],
           "jwtActivityToken": b["activity"], "jwtAuthorizationToken": b["authorization"], "access_token": b["legacy"]}
    if account:
        out["consumerInfo"] = details(account)
    return out


def details(account):
    dob = account.get("dateOfBirth") or {}
    out = {"userName": account["email"], "emailAddress": account["email"], "firstName": account.get("firstName"),
           "lastName": account.get("lastName"),
           "fullName": " ".join(x for x in (account.get("firstName"), account.get("lastName")) if x) or None,
           "gender": (account.get("gender") or "unknown").capitalize(), "mobileNumber": account.get("phoneNumber"),
           "homeCity": account.get("homeCity"), "postcode": account.get("postcode"),
           "dateOfBirth": "%04d-%02d-%02d" % (dob["year"], dob["month"], dob["day"]) if dob.get("year") and dob.get("month") and dob.get("day") else None}
    return {k: v for k, v in out.items() if v is not None}


def mfa_account(req):
    for value in req.headers.values():
        claims = S.verify(value, ("mfa",))
        if claims:
            return S.STATE.account_by_id(claims["consumerid"])
    return None


# ---------------------------------------------------------------- aut

@route("GET", PLEXURE + "/aut/authorization/accesstoken")
def refresh_access_token(req):
    claims = S.verify(req.header("x-auth-token"), ("access", "refresh", "device", "device_refresh"), allow_expired=True)
    if not claims:
        raise HttpError(401, {"error": "invalid_token", "errorCode": "467"})
    refresh = S.verify(req.header("x-auth-refresh-token") or "", ("refresh", "device_refresh"))
    account = S.STATE.account_by_id(claims["consumerid"]) if claims.get("consumerid") else None
    if account and account.get("mfaEnabled") and claims.get("mfaenabled") != "true":
        raise HttpError(401, {"error": "mfa_required", "errorCode": "469"})
    if claims["typ"] in ("refresh", "device_refresh") or refresh or claims.get("exp", 0) > S.time.time() - 30 * 86400:
        b = S.plexure_bundle(account, claims.get("deviceid"))
        return 200, {"token_type": "Bearer", "jwtAccessToken": b["access"], "jwtRefreshToken": b["refresh"]}
    raise HttpError(401, {"error": "token_expired", "errorCode": "468"})


def bearer_subject(req):
    claims = S.verify(req.header("x-auth-token"), ("access", "device")) or S.any_token(req)
    if not claims:
        raise HttpError(401, {"error": "invalid_token", "errorCode": "467"})
    account = S.STATE.account_by_id(claims["consumerid"]) if claims.get("consumerid") else None
    return S.plexure_bundle(account, claims.get("deviceid"))


@route("GET", PLEXURE + "/aut/authorization/authorizationcode")
def authorization_code(req):
    return 200, {"token_type": "Bearer", "jwtAuthorizationToken": bearer_subject(req)["authorization"]}


@route("GET", PLEXURE + "/aut/authorization/activitytokens")
def activity_tokens(req):
    return 200, {"token_type": "Bearer", "jwtAccessToken": bearer_subject(req)["activity"]}


@route("POST", PLEXURE + "/aut/oauth2/code")
def oauth2_code(req):
    account = consumer(req)
    if not req.body().get("client_id"):
        raise error(400, "InvalidClient", "client_id is required")
    return 200, {"code": S.issue("oauth_code", account["id"], 300, consumerid=account["id"])}


# ---------------------------------------------------------------- con: device, sign in, registration

@route("POST", PLEXURE + "/con/v3/deviceregistration")
def device_registration(req):
    body = req.body()
    if not body.get("username"):
        raise error(400, "InvalidRequest", "username is required")
    return 200, token_response(None, body["username"])


def sign_in(account, req):
    if account.get("mfaEnabled"):
        S.send_otp(account["email"].lower(), account["email"], "sign in")
        return 202, token_response(account, mfa=True)
    return 200, token_response(account, S.any_token(req) and S.any_token(req).get("deviceid"))


@route("POST", PLEXURE + "/con/v3/logins")
def logins(req):
    body = req.body()
    account = S.STATE.accounts.get((body.get("username") or "").lower())
    if account and account.get("failedLogins", 0) >= MAX_ATTEMPTS:
        raise error(400, "ReachTheMaxRetryAttempts", "Too many failed attempts; reset your password")
    if not account or account.get("deleted") or not S.check_password(account, body.get("password")):
        if account:
            account["failedLogins"] = account.get("failedLogins", 0) + 1
        raise error(400, "InvalidCredentials", "The user name or password is wrong", "invalid_grant")
    account["failedLogins"] = 0
    return sign_in(account, req)


def otp_for(account, code):
    status, _ = S.check_otp(account["email"].lower(), code)
    if status == "ok":
        account["failedOtps"] = 0
        return
    account["failedOtps"] = account.get("failedOtps", 0) + 1
    if account["failedOtps"] >= MAX_ATTEMPTS:
        raise error(400, "472", "Too many wrong codes; the account is locked for MFA")
    raise error(400, "471", "The one-time code is wrong or has expired")


@route("POST", PLEXURE + "/con/v3/loginwithmfa")
def login_with_mfa(req):
    body = req.body()
    account = S.STATE.accounts.get((body.get("username") or "").lower()) or mfa_account(req)
    if not account:
        raise HttpError(401, {"error": "invalid_token", "errorCode": "467"})
    otp_for(account, body.get("otp"))
    account["mfaVerified"] = True
    return 200, token_response(account)


@route("POST", PLEXURE + "/con/v3/mfa/resendotp")
def resend_otp(req):
    account = mfa_account(req) or S.caller(req, ("access",))
    if not account:
        raise error(400, "471", "No code to resend")
    if account.get("failedOtps", 0) >= MAX_ATTEMPTS:
        raise error(400, "472", "The account is locked for MFA")
    S.send_otp(account["email"].lower(), account["email"], "resend")
    return 200, None


@route("POST", PLEXURE + "/con/v3/mfa/sendotp")
def send_otp(req):
    return resend_otp(req)


@route("POST", PLEXURE + "/con/v3/emailregistrations")
def email_registration(req):
    body = req.body()
    reg = body.get("emailRegistration") or {}
    email = (reg.get("emailAddress") or body.get("userName") or "").strip()
    password = reg.get("password") or body.get("password")
    if "@" not in email or not password:
        raise error(400, "InvalidRequest", "An e-mail address and a password are required")
    existing = S.STATE.accounts.get(email.lower())
    if existing and not existing.get("deleted"):
        raise error(409, "DuplicateUser", "An account with this e-mail address exists")
    dob = reg.get("dateOfBirth")
    account = S.new_account(email, password, firstName=reg.get("firstName"), lastName=reg.get("lastName"),
                            gender=(reg.get("gender") or "unknown").lower(), phoneNumber=reg.get("mobileNumber"),
                            postcode=reg.get("postcode"), mfaEnabled=True,
                            tags={t: True for t in reg.get("tagValueAddReferenceCodes") or []},
                            consents=(body.get("consentRequest") or {}).get("services") or {},
                            dateOfBirth=dict(zip(("year", "month", "day"), map(int, dob.split("-")))) if dob else None)
    return sign_in(account, req)


@route("POST", PLEXURE + "/con/v3/consumers/resetpassword")
def reset_password(req):
    account = S.STATE.accounts.get((req.body().get("emailAddress") or "").lower())
    if account:
        temporary = secrets.token_urlsafe(9)
        account["passwordHash"] = S.hash_password(temporary, account["salt"])
        account["failedLogins"] = 0
        S.LOG.warning("Password reset for %s: temporary password %s", account["email"], temporary)
        S.send_mail(account["email"], "Your temporary password", "Your temporary password is %s." % temporary)
    return 200, None   # the same answer whether or not the address is known


@route("POST", PLEXURE + "/con/v3/consumers/password")
def change_password(req):
    account = consumer(req)
    body = req.body()
    if not S.check_password(account, body.get("currentPassword")):
        raise error(409, "InvalidCurrentPassword", "The current password is wrong")
    if not body.get("newPassword"):
        raise error(400, "InvalidRequest", "A new password is required")
    account["passwordHash"] = S.hash_password(body["newPassword"], account["salt"])
    return 202, token_response(account)


def deregister(req):
    """The account-deletion web page the app opens after signing out (account_deregisterUrl): a form for the address
    and password; sent, it deletes the account, unless the account is under legal hold."""
    form = req.body()
    account = S.STATE.accounts.get((form.get("email") or "").lower())
    if req.method == "POST" and account and not account.get("deleted") and S.check_password(account, form.get("password")):
        if account.get("legalHold"):
            return 409, "This account is under legal hold and cannot be deleted."
        account["deleted"] = True
        return 200, "Your account has been deleted."
    return 200, ('<form method="post"><input name="email" type="email"><input name="password" type="password">'
                 '<button>Delete account</button></form>'), {"Content-Type": "text/html; charset=utf-8"}


route("GET", "/deregister")(deregister)
route("POST", "/deregister")(deregister)


@route("PUT", PLEXURE + "/con/v3/consumers/market")
def change_market(req):
    account = consumer_or_device(req)
    market = market_of_merchant(req.body().get("marketId"))
    if account.get("anonymous"):
        account["market"] = market
        return 200, token_response(None, account["deviceid"])
    if account.get("mfaEnabled"):
        account["pendingMarket"] = market
        S.send_otp(account["email"].lower(), account["email"], "market change")
        return 202, token_response(account, mfa=True)
    account["market"] = market
    return 200, token_response(account)


@route("PUT", PLEXURE + "/con/v3/consumers/marketwithMfa")
def change_market_with_mfa(req):
    account = consumer(req) if S.caller(req, ("access",)) else mfa_account(req)
    if not account:
        raise HttpError(401, {"error": "invalid_token", "errorCode": "467"})
    otp_for(account, req.body().get("otp"))
    wanted = req.body().get("marketId")
    account["market"] = market_of_merchant(wanted) if wanted else account.pop("pendingMarket", account["market"])
    return 200, token_response(account)


# ---------------------------------------------------------------- con: consumer details, tags, consents, addresses

@route("GET", PLEXURE + "/con/v3/consumers")
def get_consumer(req):
    return 200, details(consumer_or_device(req))


@route("PUT", PLEXURE + "/con/v3/consumers")
def put_consumer(req):
    account = consumer(req)
    body = req.body()
    mapping = {"firstName": "firstName", "lastName": "lastName", "mobileNumber": "phoneNumber", "postcode": "postcode"}
    for src, dst in mapping.items():
        if src in body:
            account[dst] = body[src]
    if body.get("gender"):
        account["gender"] = body["gender"].lower()
    if body.get("dateOfBirth"):
        y, m, d = map(int, body["dateOfBirth"].split("-"))
        account["dateOfBirth"] = {"year": y, "month": m, "day": d}
    email = body.get("emailAddress")
    if email and email.lower() != account["email"].lower():
        if email.lower() in S.STATE.accounts:
            raise error(409, "DuplicateUser", "An account with this e-mail address exists")
        del S.STATE.accounts[account["email"].lower()]
        account["email"] = email
        S.STATE.accounts[email.lower()] = account
    return 200, None


def tag_values(req):
    """The account's tags and, as Plexure tags every consumer, the merchant (market) it belongs to."""
    account = consumer_or_device(req)
    tags = [t for t, on in account["tags"].items() if on and not t.startswith("merchantId")]
    return 200, {"tagValueReferenceCodes": sorted(tags + [f"merchantId{merchant_id(account)}"])}


def update_tags(req):
    account = consumer_or_device(req)
    body = req.body()
    for t in body.get("tagValueAddReferenceCodes") or []:
        account["tags"][t] = True
    for t in body.get("tagValueRemoveReferenceCodes") or []:
        account["tags"].pop(t, None)
    return 200, None


route("GET", PLEXURE + "/con/v3/tagValues")(tag_values)
route("POST", PLEXURE + "/con/v3/tagValues")(update_tags)
route("GET", PLEXURE + "/con/v3/consumers/me/tagvalues")(tag_values)
route("PUT", PLEXURE + "/con/v3/consumers/me/tagvalues")(update_tags)


@route("GET", PLEXURE + "/con/v3/consumers/consent")
def get_consent(req):
    account = consumer_or_device(req)
    return 200, {"emailAddress": account["email"], "services": account["consents"], "consentToStoreAndProcess": True}


@route("POST", PLEXURE + "/con/v3/consumers/consent")
def post_consent(req):
    account = consumer(req)
    account["consents"].update({k: bool(v) for k, v in (req.body().get("services") or {}).items()})
    return get_consent(req)


@route("GET", PLEXURE + "/con/v3/crossreferences")
def get_cross_references(req):
    return 200, consumer(req)["crossReferences"]


@route("POST", PLEXURE + "/con/v3/crossreferences")
def post_cross_reference(req):
    account = consumer(req)
    body = req.body()
    ref = {"systemType": int(body.get("systemType", 0)), "externalId": str(body.get("externalId", ""))}
    account["crossReferences"] = [r for r in account["crossReferences"] if r["systemType"] != ref["systemType"]] + [ref]
    return 200, None


@route("POST", PLEXURE + "/con/v3/consumers/addresses")
def post_address(req):
    account = consumer(req)
    body = req.body()
    if not body.get("city") or not body.get("country"):
        raise error(400, "InvalidRequest", "city and country are required")
    same = [a for a in account["addresses"] if all(a.get(k) == body.get(k) for k in ("addressLine1", "city", "postcode"))]
    if same:
        return 409, {"error": "Conflict", "errorCode": "AddressExists", "errorDescription": "The address exists",
                     "innerException": None}
    address = dict(body, addressId=str(S.STATE.next_id()))
    account["addresses"].append(address)
    return 201, {"addressId": address["addressId"]}


@route("POST", PLEXURE + "/con/v3/consumers/sendemail")
def send_email(req):
    S.LOG.info("e-mail sent to %s", consumer(req)["email"])
    return 200, None


# ---------------------------------------------------------------- con: loyalty card, points, redeemed offers

def card_id(account):
    return int(account["id"])


@route("GET", PLEXURE + "/con/v3/consumers/me/verificationtoken")
def verification_token(req):
    account = consumer(req)
    code = "%010d" % secrets.randbelow(10 ** 10)
    account["verificationToken"] = code
    return 200, {"verificationToken": code, "expiryDate": S.iso(S.now_utc() + timedelta(minutes=5))}


@route("POST", PLEXURE + "/con/v3/consumers/points")
def update_points(req):
    account = consumer(req)
    body = req.body()
    delta = int(body.get("pointsRequested", body.get("points", 0)) or 0)
    card = int(body.get("loyaltyCardId") or PROGRAM_ID)
    if card not in (PROGRAM_ID, card_id(account)):   # another card's points (a global campaign's) stay on its own instance
        cards, instance = account.setdefault("cards", {}), f"{account['id']}-card{card}"
        cards[instance] = balance = cards.get(instance, 0) + delta
    else:
        if account["points"] + delta < 0:
            raise error(400, "InsufficientPoints", "Not enough points")
        S.add_points(account, delta, body.get("transactionId") or "points request")
        card, instance, balance = card_id(account), str(card_id(account)), account["points"]
    # the card instance the points went to, which an offer activation then names
    summary = {"instanceId": instance, "pointsBalance": balance, "pointsAllocated": delta, "outcomeCode": 0}
    return 200, {"loyaltyCardId": card, "pointsBalance": balance, "pointsAllocated": delta, "pointCreationSummary": [summary]}


@route("GET", PLEXURE + "/con/v3/consumers/pointsrequests")
def points_requests(req):
    account = consumer(req)
    since = req.q("startDate") or ""
    items = []
    for i, e in enumerate(account["pointsHistory"]):
        if e["occurredAt"] < since[:20]:
            continue
        items.append({"dateRequested": e["occurredAt"], "note": e.get("reason"), "loyaltyCardId": card_id(account),
                      "pointsAllocated": e["points"], "pointsRequested": e["points"], "transactionId": f"t{i}",
                      "isPointsExpiry": False, "isInitialPointsAllocation": False,
                      "transactionType": "EarnPoints" if e["points"] > 0 else "SpendPoints"})
    return 200, {"pointsRequests": items}


@route("GET", PLEXURE + "/con/v3/consumers/loyaltycards/{cardId}/expiringpoints")
def expiring_points(req):
    account = consumer_or_device(req)
    days = int(req.q("expiringWithinDays") or 30)
    limit = S.iso(S.now_utc() + timedelta(days=days))
    return 200, [{"loyaltyCardId": card_id(account), "points": e["points"], "expiryDayUtc": e["expiry"]}
                 for e in account["pointsHistory"] if e.get("expiry") and e["points"] > 0 and e["expiry"] <= limit]


@route("POST", PLEXURE + "/con/v3/consumers/loyaltycardinstances/{instanceId}/offeractivation")
def offer_activation(req):
    account = consumer(req)
    deal = offer(req.body().get("offerId"))
    if deal.get("oncePerCustomer") and deal["id"] in account.get("activated", {}).values():
        raise error(409, "DuplicateActivation", "This reward is given once per customer")
    cards, card = account.get("cards", {}), req.params["instanceId"]   # the reward is paid from the named card instance
    if deal.get("points", 0) > cards.get(card, account["points"]):
        raise error(400, "InsufficientPoints", "Not enough points")
    if card in cards:
        cards[card] -= deal.get("points", 0)
    else:
        S.add_points(account, -deal.get("points", 0), f"reward {deal['id']}")
    instance = f"{account['id']}-{deal['id']}-{S.STATE.next_id()}"
    account.setdefault("activated", {})[instance] = deal["id"]
    return 200, {"offerUniqueInstanceId": instance}


def redeemed_item(req, account, r):
    deal = offer(r["offerId"])
    return {"id": r["id"], "offerId": int(deal["id"]), "offerInstanceUniqueId": r.get("instance"), "title": deal["name"],
            "description": deal["description"], "promoImagePath": image(req, deal), "termsAndConditions": deal.get("terms"),
            "redemptionText": r["code"], "redeemedAt": r["at"], "merchantId": merchant_id(account), "venueIds": None,
            "isReward": deal["kind"] == "reward", "codeExpiryInMinutes": 15, "burnt": False,
            "redemptionTextExpiry": r["expires"]}


@route("GET", PLEXURE + "/con/v3/consumers/redeemedoffers")
def redeemed_offers(req):
    account = consumer(req)
    return 200, [redeemed_item(req, account, r) for r in S.STATE.redeemed.get(account["id"], [])]


def redeem(req, account, offer_id, instance=None):
    deal = offer(offer_id)
    r = {"id": S.STATE.next_id(), "offerId": deal["id"], "instance": instance, "code": "%06d" % secrets.randbelow(10 ** 6),
         "at": S.iso(S.now_utc()), "expires": S.iso(S.now_utc() + timedelta(minutes=15))}
    S.STATE.redeemed.setdefault(account["id"], []).append(r)
    return redeemed_item(req, account, r)


@route("POST", PLEXURE + "/con/v3/consumers/redeemedoffers")
def post_redeemed_offer(req):
    account = consumer(req)
    body = req.body()
    return 200, redeem(req, account, body.get("offerId"), body.get("offerInstanceUniqueId"))


# ---------------------------------------------------------------- offers (ofs, off)

def offer(offer_id):
    deal = next((d for d in S.STATE.deals if d["id"] == str(offer_id) and d["kind"] in ("deal", "reward")), None)
    if not deal:
        raise HttpError(404, {"title": "Offer not found", "errors": [f"offer {offer_id}"]})
    return deal


def merchant_id(account=None):
    """Plexure's merchant id of the account's market (the first market's without an account)."""
    market = (account or {}).get("market")
    return next((m["merchantId"] for m in S.STATE.markets if m["marketId"] == market), S.STATE.markets[0]["merchantId"])


def market_of_merchant(merchant):
    """The market whose Plexure merchant id a market change names."""
    market = next((m["marketId"] for m in S.STATE.markets if str(m["merchantId"]) == str(merchant)), None)
    if not market:
        raise error(400, "InvalidMarket", f"No market with merchant id {merchant}")
    return market


def image(req, deal):
    return f"http://{req.header('host', 'localhost')}/img/deal-{deal['id']}.png"


# The restaurants' day (data/menu.json): breakfast, then the main menu (lunch, dinner) until 05:00 the next morning.
DAYPART_MINUTES = {"Breakfast": (300, 630), "Lunch": (630, 1020), "Dinner": (1020, 300)}


def hours(deal):
    """A deal's daily start and end in minutes (an end before the start is the next morning's) from its dayparts, which
    the data lists in the day's order; none when they take the whole day."""
    parts = [DAYPART_MINUTES[d] for d in deal.get("dayparts", []) if d in DAYPART_MINUTES]
    return (None, None) if len(parts) in (0, len(DAYPART_MINUTES)) else (parts[0][0], parts[-1][1])


def window_state(account, deal):
    """Active within the deal's hours in its market's time zone, else NotInTimeWindow (as the app's rule reads them)."""
    start, end = hours(deal)
    market = next((m for m in S.STATE.markets if m["marketId"] == (account or {}).get("market")), S.STATE.markets[0])
    now = S.now_utc().astimezone(ZoneInfo(market["timeZone"]))
    return "Active" if start is None or (now.hour * 60 + now.minute - start) % 1440 < (end - start) % 1440 else "NotInTimeWindow"


def redemptions(account, deal, instance=None):
    """The consumer's redemptions of a deal, or of one activated instance of a reward."""
    return [r for r in S.STATE.redeemed.get((account or {}).get("id"), [])
            if r["offerId"] == deal["id"] and (deal["kind"] == "deal" or r.get("instance") == instance)]


def active_redemption(account, deal, instance=None):
    """The latest redemption whose code has not expired yet (redeemed, not yet used at the till)."""
    now = S.iso(S.now_utc())
    found = [r for r in redemptions(account, deal, instance) if r["expires"] > now]
    return found[-1] if found else None


def offer_item(req, account, deal, detail=False, instance=None):
    """A deal is offered to every consumer; a reward only as an instance the consumer activated with points."""
    start, end = hours(deal)
    if deal["kind"] == "deal":
        instance = f"{account['id']}-{deal['id']}" if account else None
    redeemed = active_redemption(account, deal, instance)
    reservation = (account or {}).get("reservations", {}).get(deal["id"])
    carts = [{"cartId": c["id"], "cartApplication": c["application"]} for c in S.STATE.carts.values()
             if c["consumerId"] == (account or {}).get("id") and c["state"] == "Open"
             and any(r["itemId"] == deal["id"] for r in c["reservations"])]
    out = {"id": deal["id"], "category": {"id": 1 if deal["kind"] == "deal" else 2, "name": deal["kind"].capitalize()},
           "codeExpiryInMinutes": 15, "codeType": "ShortCode", "contentTags": [],
           "activeCode": {"code": redeemed["code"], "expiration": redeemed["expires"], "whenRedeemed": redeemed["at"]} if redeemed else None,
           "contentUrl": None, "dailyStartTime": start, "dailyEndTime": end, "daysOfWeek": None,
           "startDate": "2024-01-01T00:00:00Z", "endDate": deal.get("endDate"),
           "images": [{"type": "Default", "file": image(req, deal), "description": deal["name"]}],
           "offerState": "InCart" if carts else "RedeemedNotBurnt" if redeemed else window_state(account, deal), "offerType": "Reward" if deal["kind"] == "reward" else "Offer",
           "title": deal["name"], "remainingRedemptions": 1,
           "offerInstanceId": instance,
           "offerReservation": reservation, "activeCarts": carts}
    if detail:
        out.update({"description": deal["description"], "extendedData": deal.get("extendedData"), "termsAndConditions": deal.get("terms"),
                    "closestVenue": None, "venueExternalIds": deal.get("restaurantIds"), "repeatableInDays": 1,
                    "repeatableInMinutes": None, "repeatableStartTime": None})
    return out


@route("POST", PLEXURE + "/ofs/offers/search")
def offers_search(req):
    account = S.caller(req, ("access",))
    deals = [offer_item(req, account, d) for d in S.STATE.deals if d["kind"] == "deal"]
    # Activated rewards until they are used: not yet redeemed, or redeemed with a code that has not expired.
    rewards = [offer_item(req, account, offer(did), instance=inst) for inst, did in (account or {}).get("activated", {}).items()
               if not redemptions(account, offer(did), inst) or active_redemption(account, offer(did), inst)]
    return 200, {"offers": deals + rewards}


@route("GET", PLEXURE + "/ofs/offers/{offerId}")
def offer_details(req):
    account, deal = S.caller(req, ("access",)), offer(req.params["offerId"])
    instance = req.q("offerInstanceId")
    activated = account and account.get("activated", {}).get(instance) == deal["id"]
    return 200, offer_item(req, account, deal, detail=True, instance=instance if activated else None)


def cart_json(c):
    return {"id": c["id"], "application": c["application"], "expiresInUtc": c["expires"], "state": c["state"],
            "reservations": c["reservations"]}


@route("GET", PLEXURE + "/ofs/carts")
def carts(req):
    account = consumer(req)
    include_inactive = req.q("includeInactive") == "true"
    return 200, [cart_json(c) for c in S.STATE.carts.values()
                 if c["consumerId"] == account["id"] and (include_inactive or c["state"] == "Open")]


def own_cart(req, account):
    c = S.STATE.carts.get(req.params["cartId"])
    if not c or c["consumerId"] != account["id"]:
        raise HttpError(404, {"title": "Cart not found", "errors": []})
    return c


@route("DELETE", PLEXURE + "/ofs/carts/{cartId}")
def delete_cart(req):
    own_cart(req, consumer(req))["state"] = "Closed"
    return 204, None


@route("DELETE", PLEXURE + "/ofs/carts/{cartId}/reservations/{reservationId}")
def delete_reservation(req):
    c = own_cart(req, consumer(req))
    c["reservations"] = [r for r in c["reservations"] if r["id"] != req.params["reservationId"]]
    return 204, None


@route("POST", PLEXURE + "/ofs/carts/add-reservations")
def add_reservation(req):
    account = consumer(req)
    body = req.body()
    application = body.get("application", "InStore")
    wanted = body.get("reservation") or {}
    item = str(wanted.get("itemId", ""))
    deal = offer(account.get("activated", {}).get(item) or item.split("-")[-1] if wanted.get("itemType") == "OfferInstance" else item)
    c = next((c for c in S.STATE.carts.values() if c["consumerId"] == account["id"] and c["state"] == "Open"
              and c["application"] == application), None)
    if not c:
        cid = str(S.STATE.next_id())
        c = S.STATE.carts[cid] = {"id": cid, "consumerId": account["id"], "application": application, "state": "Open",
                                  "expires": S.iso(S.now_utc() + timedelta(minutes=30)), "reservations": []}
    reservation = {"id": str(S.STATE.next_id()), "itemType": wanted.get("itemType", "Offer"),
                   "itemId": str(wanted.get("itemId", deal["id"])), "redeemed": False}
    c["reservations"].append(reservation)
    token = None
    if body.get("tokenGeneration"):
        token = {"token": "%06d" % secrets.randbelow(10 ** 6), "expiration": S.iso(S.now_utc() + timedelta(minutes=15))}
    return 200, {"reservationId": reservation["id"], "cartId": c["id"], "itemType": reservation["itemType"],
                 "itemId": reservation["itemId"], "redeemed": False, "tokenInfo": token}


@route("POST", PLEXURE + "/ofs/carts/{cartId}/request-scan-code")
def request_scan_code(req):
    c = own_cart(req, consumer(req))
    if c["state"] != "Open" or not c["reservations"]:
        raise HttpError(400, {"title": "The cart is empty or closed", "errors": []})
    return 200, {"token": "%06d" % secrets.randbelow(10 ** 6), "expiration": S.iso(S.now_utc() + timedelta(minutes=15))}


@route("POST", PLEXURE + "/off/v3/offers/reserveOffers")
def reserve_offers(req):
    account = consumer(req)
    out = []
    for item in req.body().get("offers") or []:
        deal = offer(item.get("offerId"))
        rid = secrets.token_hex(8)
        expiry = S.iso(S.now_utc() + timedelta(minutes=30))
        account.setdefault("reservations", {})[deal["id"]] = {"id": rid, "expiryTimeUtc": expiry, "reservedUtc": S.iso(S.now_utc())}
        out.append({"offerId": int(deal["id"]), "offerReserveId": rid, "offerInstanceId": item.get("offerInstanceId"),
                    "offerReserveExpiryTimeUtc": expiry, "statusCode": "Success"})
    return 200, {"offers": out}


@route("DELETE", PLEXURE + "/off/v3/offers/reserveOffers")
def unreserve_offers(req):
    account = consumer(req)
    wanted = {i.get("offerReserveId") for i in req.body().get("offerReserveIds") or []}
    reservations = account.setdefault("reservations", {})
    out = []
    for key in [k for k, v in reservations.items() if v["id"] in wanted]:
        out.append({"offerReserveId": reservations.pop(key)["id"], "statusCode": "Success"})
    out += [{"offerReserveId": r, "statusCode": "NotFound", "errorMessage": "No such reservation"}
            for r in wanted - {o["offerReserveId"] for o in out}]
    return 200, {"offers": out}


@route("POST", PLEXURE + "/off/v3/redeemedoffers/renewable/generatescancode/{offerId}")
def generate_scan_code(req):
    account = consumer(req)
    return 200, redeem(req, account, req.params["offerId"])


@route("GET", PLEXURE + "/off/v3/merchants/{merchantId}/nearestvenue")
def nearest_venue(req):
    lat, lon = S.as_float(req.q("latitude")), S.as_float(req.q("longitude"))
    if lat is None or lon is None:
        raise HttpError(400, {"title": "latitude and longitude are required", "errors": []})
    near = S.restaurants_near(lat, lon, limit=1)
    if not near:
        raise HttpError(404, {"title": "No venue", "errors": []})
    d, r = near[0]
    return 200, {"id": int(r["id"]), "distanceInMeters": round(d * 1000, 1)}


# ---------------------------------------------------------------- loy

PROGRAM_ID = 1


def reward_item(req, deal):
    start, end = hours(deal)
    return {"id": int(deal["id"]), "title": deal["name"], "description": deal["description"],
            "images": [{"type": "Default", "file": image(req, deal), "description": deal["name"]}],
            "termsAndConditions": deal.get("terms") or "", "dailyStartTime": start,
            "dailyEndTime": end, "redeemableEndDate": deal["endDate"],
            "status": window_state(S.caller(req, ("access",)), deal), "contentTags": [], "codeExpiryInMinutes": 15, "pointsToRedeem": deal.get("points", 0)}


@route("GET", PLEXURE + "/loy/loyalty-accounts")
def loyalty_accounts(req):
    account = consumer_or_device(req)
    if account.get("anonymous"):
        return 200, []  # a device's anonymous consumer holds no loyalty card
    return 200, [{"type": "PointsAccount", "id": str(card_id(account)), "programId": PROGRAM_ID,
                  "pointsBalance": account["points"]}]


@route("GET", PLEXURE + "/loy/loyalty-programs")
def loyalty_programs(req):
    rewards = [reward_item(req, d) for d in S.STATE.deals if d["kind"] == "reward"]
    return 200, [{"type": "PointsProgram", "id": PROGRAM_ID, "contentTags": [], "title": "Points",
                  "subtitle": "Collect points with every order", "description": "Earn points and spend them on rewards.",
                  "instructions": "Scan your code when you order.", "termsAndConditions": "Points expire after a year.",
                  "programImage": {"description": "Points", "image": f"http://{req.header('host', 'localhost')}/img/program.png"},
                  "rewards": rewards, "initialPoints": 0}]


@route("GET", PLEXURE + "/loy/loyalty-programs/{programId}/rewards/{rewardId}")
def loyalty_reward(req):
    deal = offer(req.params["rewardId"])
    out = reward_item(req, deal)
    out.update({"closestVenue": None, "extendedData": deal.get("extendedData"), "venueExternalIds": deal.get("restaurantIds")})
    return 200, out


# ---------------------------------------------------------------- adv, act, cfg

@route("GET", PLEXURE + "/adv/v3/advertisements")
def advertisements(req):
    limit = int(req.q("limit") or 50)
    now = S.iso(S.now_utc())
    ads = [dict(a, image=f"http://{req.header('host', 'localhost')}/img/ad-{a['id']}.png", imageDescription=a["title"])
           for a in S.STATE.ads if a.get("endDate", now) >= now]
    return 200, ads[:limit]


@route("POST", PLEXURE + "/act/v3/activities")
def activities(req):
    """Activities of a registered device or a consumer (activity token); each needs its id, type and times."""
    if not S.any_token(req):
        raise HttpError(401, {"error": "invalid_token", "errorCode": "467"})
    items = req.body().get("activities")
    if not isinstance(items, list) or not all(isinstance(a, dict) and a.get("id") and a.get("actionTypeCode") is not None
                                              and a.get("sourceActivityTime") for a in items):
        raise error(400, "InvalidRequest", "Each activity needs an id, an action type code and its time")
    S.STATE.activities += len(items)
    return 200, None


@route("GET", PLEXURE + "/cfg/v3/configurations")
def configurations(req):
    base = f"http://{req.header('host', 'localhost')}/dif{PLEXURE}"
    return 200, {"configurationApiUrl": base + "/cfg/", "activityApiUrl": base + "/act/", "consumerApiUrl": base + "/con/",
                 "locationApiUrl": base + "/loc/", "offerApiUrl": base + "/off/", "advertisementApiUrl": base + "/adv/",
                 "offerImagePrefix": f"http://{req.header('host', 'localhost')}/img/", "geoTileSizeInDegrees": 0.5,
                 "tenantId": "stub"}


# ---------------------------------------------------------------- the legacy dataprovider/me interfaces (same gateway)

def legacy_date(value):
    return value.replace("Z", ".000Z") if value and value.endswith("Z") and "." not in value else value


def offer_feed(req, account, deal):
    start, end = hours(deal)
    return {"id": int(deal["id"]), "title": deal["name"], "description": deal["description"],
            "termsAndConditions": deal.get("terms"), "categoryId": 1 if deal["kind"] == "deal" else 2,
            "categoryName": deal["kind"].capitalize(), "startDate": "2024-01-01T00:00:00.000Z",
            "endDate": legacy_date(deal.get("endDate")), "dailyStartTime": start,
            "dailyEndTime": end, "isActive": True,
            "isReserved": deal["id"] in (account or {}).get("reservations", {}), "image": image(req, deal),
            "imageDescription": deal["name"], "merchantId": merchant_id(account), "isReward": deal["kind"] == "reward",
            "pointValue": deal.get("points"), "venueExternalIds": deal.get("restaurantIds") or [],
            "isAvailableAllStores": not deal.get("restaurantIds"), "codeExpiryInMinutes": 15,
            "offerInstanceUniqueId": f"{account['id']}-{deal['id']}" if account else None}


@route("GET", PLEXURE + "/off/v3/offers")
def legacy_offers(req):
    account = S.caller(req, ("access",))
    limit = int(req.q("limit") or 100)
    return 200, [offer_feed(req, account, d) for d in S.STATE.deals if d["kind"] in ("deal", "reward")][:limit]


@route("GET", PLEXURE + "/off/v3/offers/{offerId}/termsandconditions")
def legacy_terms(req):
    deal = offer(req.params["offerId"])
    return 200, [{"content": deal.get("terms") or "", "offerId": int(deal["id"])}]


@route("GET", PLEXURE + "/off/v3/loyaltycards")
def legacy_loyalty_cards(req):
    account = consumer(req)
    return 200, [{"loyaltyCardId": card_id(account), "title": "Points", "subtitle": "Collect points with every order",
                  "description": "Earn points and spend them on rewards.", "loyaltyCardType": "Points",
                  "instancesAvailable": 1, "isActive": True, "pointsRequired": 0, "initialPoints": 0, "maxInstances": 1,
                  "instances": legacy_card_instances(account),
                  "offers": [offer_feed(req, account, d) for d in S.STATE.deals if d["kind"] == "reward"]}]


def legacy_card_instances(account):
    return [{"instanceId": str(card_id(account)), "loyaltyCardId": card_id(account), "pointsBalance": account["points"],
             "redeemedOfferId": 0, "isActive": True}]


@route("GET", PLEXURE + "/off/v3/loyaltyCardInstances")
def legacy_loyalty_card_instances(req):
    return 200, legacy_card_instances(consumer(req))


@route("GET", PLEXURE + "/off/v3/redeemedoffers/renewable")
def legacy_returned_offers(req):
    account = consumer(req)
    out = []
    for r in S.STATE.redeemed.get(account["id"], []):
        item = offer_feed(req, account, offer(r["offerId"]))
        item.update({"redemptionText": r["code"], "whenLastOfferCodeRequested": legacy_date(r["at"])})
        out.append(item)
    return 200, out


@route("GET", PLEXURE + "/cfg/v3/geotiles")
def legacy_geotiles(req):
    return 200, []   # the data files define no geofences


@route("GET", PLEXURE + "/con/v3/consumers/serviceidrequest")
def legacy_service_id(req):
    return 200, details(consumer(req))


@route("POST", PLEXURE + "/con/v3/mfa/configure")
def legacy_configure_mfa(req):
    account = consumer(req)
    body = req.body()
    otp_for(account, body.get("Otp"))
    account["mfaEnabled"] = bool(body.get("EnableMfa"))
    return 200, None
