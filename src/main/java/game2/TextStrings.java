/*
 * Fills the inherited static fields of Strings with English interface text, all inside
 * initStrings, so those fields hold this text only after that method has run. Most fields take one
 * string. Captions that span lines either embed \n or use a String array with one element per
 * line, where an empty second element leaves a one-line caption. Many strings begin or end with a
 * space, colon or parenthesis so that a name or number can be joined onto them. The race-name and
 * disciple-name sets depend on GameHelper.clientVariant, which is read during the call.
 */
package game2;

import app.render.GameHelper;

public class TextStrings extends Strings {

	/**
	 * Does nothing; every value is static and is set only by initStrings.
	 */
	public TextStrings()
	{
	}
	
	/**
	 * Runs straight through, with two clientVariant branches. Each call builds fresh array
	 * objects, so code that kept a reference to an earlier array still sees that old instance. A
	 * change to clientVariant after the call has no effect until initStrings runs again.
	 */
	public static void initStrings()
	{
		confirmPickItem = "Are you sure you want to pick this item ?";
		luckyNumberWon = "Congratulations ,you have won lucky number";
		level = "level";
		luckyResults = "Results lucky number";
		luckyNumber = "Lucky number";
		notice = "Notification";
		autoReborn = "Auto reborn";
		autoFunction = "Auto function";
		// Holds no \n, unlike shorter captions such as lowGraphics, so it is one unbroken string.
		fusionForeverConfirm = "Are you sure you fusion forever with your disciple? You will lost your disciple, all disciple's power will convert to your potential.";
		fusionForever = "Fusion dance forever";
		fusionDance = "Fusion dance";
		receiveGem = "Receive gem";
		fieldRequired = "Please enter complete information";
		continueText = "Continue";
		goHome = "Go home";
		status = "Status";
		attack = "Attack";
		protect = "Protect";
		follow = "Follow";
		disciple = "Disciple";
		goTo = "Go to";
		connectionLost = "Connection lost. Please try again later";
		// The \n splits the caption into two lines, the same device used by consignByGem,
		// registerNewAccount and other short button labels below.
		lowGraphics = "Low\ngraphics";
		highGraphics = "High\ngraphics";
		download = "Download";
		cancel = "Cancel";
		playGame = "Play game";
		downloadToPlay = "Please download data to play";
		notHaveAccount = "Not have account";
		abracadabra = "Abracadabra...";
		congratsDear = "Congratulations my dear";
		betterLuckDear = "Better luck next time my dear";
		futureGemPrompt = "Do you want go to future now with 1 gem ?";
		speedUp = "Speed up";
		remain = "Remain";
		analogOn = "Turn on analog";
		analogOff = "Turn off analog";
		analog = "Analog";
		inventoryPassword = "Inventory Password ";
		enterSecurityPassword = "Enter Security password";
		// Only the message text; nothing in this method checks a password.
		securityPasswordRule = "Security password must be 6 number.";
		enterPhoneOrEmail = "Please enter your number phone or email ,then enter your password to create new account";
		accountLostWarning = "You will lost your account forever if you change to another account,do you agree ?";
		registerProtect = "Register to protect account";
		missionRechargeHint = "You must finish the mission find 6 star dragon ball to recharge";
		forumBuyGems = "Forum and Buy more gems";
		noItemsToBuy = "No items to buy";
		holdUpMore = "Hold up to get more";
		holdDownMore = "Hold down to get more";
		page = "Page";
		upTop = "Up top";
		quaintly = "Quaintly";
		consignByGem = "Consign by\ngem";
		consignByGold = "Consign by\ngold";
		consignByGemText = "Consign by gem";
		consignByGoldText = "Consign by gold";
		cancelConsign = "Cancel\nconsign";
		getMoney = "Get\nmoney";
		sold = "Sold";
		selling = "Selling";
		consign = "Consign";
		soundOff = "Sound off";
		soundOn = "Sound on";
		noEnemy = "No enemy";
		selectServer = "Select server";
		rank = "Rank";
		activePoint = "Active point";
		registering = "Registering";
		sendingMessage = "Sending message..";
		sentMessageWait = "Sent message, please wait for confirmed message.";
		messageNotDelivered = "Message can not be delivered. Please check your account and restart game.";
		userForDisciple = "User for\ndisciple";
		messageDelivered = "Message delivered";
		cannotSendMessage = "Can not send message";
		predictedMessageSent = "Congratulation, you have just send predicted message successfully.";
		messageSendFailed = "Message sending failed.";
		passwordLength6 = "Password must be 6 characters length.";
		enterPrivatePasswordNumber = "Enter number for private password only.";
		enterPrivatePassword = "Enter private password";
		selectAccount = "Select account";
		// Ends with a space and beforeQuestion starts with one, so a server name S fits between
		// them: the three joined read "...at server S before ?".
		playedAtServer = "Did you already play and own a Dragon Ball Online's account at server ";
		beforeQuestion = " before ?";
		noEmailOrPhone = "You didn't enter you email or phone number.";
		noPassword = "You didn't enter password";
		accountNameTooShort = "Account name must be longer than 5 character";
		phoneInvalid = "Phone number is invalid. Please enter like these following form: 0912345678 or 84918765432";
		emailInvalid = "Email is invalid. Please enter like these following form: yournamehere@yahoo.com or yournamehere@gmail.com";
		registerNewAccount = "Register\nnew\naccount";
		selectServerButton = "Select\nserver";
		forgetPassword = "Forget pwd";
		password = "Password";
		// One array element per display line. The sentence breaks after "Please", so element 0
		// ends mid-sentence.
		noAccountHint = (new String[] {
			"Didn't have account? Please", "choose register menu."
		});
		message = "Message";
		// Tab captions use two elements for two lines; an empty second element, as here, gives a
		// one-line tab.
		messageTab = new String[] {
			"Message", ""
		};
		noMessage = "No message";
		cancelProtectionPrompt = "Do you want to cancel account protection function ?";
		recoverAccountHint = "Please check your account information carefully to recover account, in case forgot password\n";
		phoneNumber = "Phone number";
		email = "Email";
		acc = "Acc";
		pwd = "Pwd";
		recoverPasswordSite = "To recover password, please visit website http://account.example/recover";
		dragonBall = "Dragon Ball";
		character = "Character";
		account = "Account";
		accountServer = "Account server";
		charNameMissing = "You didn't enter character name";
		charNameTooShort = "Character name can not too short";
		// Of the three character-name messages, only this one states a bound (15 characters); the
		// strings carry no check themselves.
		charNameTooLong = "Character name can not longer than 15 characters";
		characterChangeName = "Character need to change name";
		enterName = "Character name";
		// logIn and logInButton hold the same text but are separate fields, so changing one leaves
		// the other as it is.
		logIn = "Log in";
		logInButton = "Log in";
		register = "Register";
		revenge = "Revenge";
		waitText = "Wait";
		pleaseWait = "Please wait";
		connecting = "Connecting";
		logging = "Logging";
		// loading and downloading both end with a space so that text joined after them stays
		// apart, e.g. "Downloading " + "50%" gives "Downloading 50%".
		loading = "Loading... ";
		downloading = "Downloading ";
		selectServerTitle = "Select server";
		errorRestart = "Error! please restart game.";
		error = "Error!.";
		lostConnection = "Lost connection ";
		connectError = "Can not connect, please check your GPRS/3G/Wifi connection.";
		update = "Update";
		changeZone = "Change zone";
		selectZone = "Select zone";
		websiteForum = "Website\nforum";
		server = "Server";
		planet = "Planet";
		// Five plain one-line tab names, unlike the split pairs used by menuTabsSmall and
		// menuTabsClan below.
		menuTabs = new String[] {
			"Inventory", "Skill", "Potential", "Info", "Equipment"
		};
		// Elements 1 and 2 end with ": " so a value V joined after a label reads, for example,
		// "Hair: V".
		infoLabels = new String[] {
			"", "People: ", "Hair: "
		};
		// This is the default set of race names. It is replaced below in variant 7, so
		// the default has to be assigned first.
		mapNames = (new String[] {
			"Earth", "Namekian", "Saiyan"
		});
		// Variant 7 uses a different set of race names. It must keep the same three entries in the
		// same order.
		if(GameHelper.clientVariant == 7)
		{
			mapNames = (new String[] {
				"Earth dragon", "Green dragon", "Red dragon"
			});
		}
		// Ten entries at positions 0 to 9. "Invite clan" (4) and "Invite to clan" (8) are distinct
		// entries, so removing either shifts every later position.
		playerActions = (new String[] {
			"Challenge", "Practice", "PK", "Add friend", "Invite clan", "Recover", "Information", "Private chat", 
			"Invite to clan", "Block invite to clan"
		});
		// Four two-line tab captions. A word may be hyphenated across the pair, as "Inven-" and
		// "tory", while "Quest" with an empty second line stays on one line.
		menuTabsSmall = (new String[][] {
			{
				"Quest", ""
			}, {
				"Inven-", "tory"
			}, {
				"Skill", ""
			}, {
				"Func-", "tion"
			}
		});
		// Same captions as menuTabsSmall with "Clan" inserted at index 3, which pushes
		// "Func-"/"tion" from index 3 to index 4.
		menuTabsClan = (new String[][] {
			{
				"Quest", ""
			}, {
				"Inven-", "tory"
			}, {
				"Skill", ""
			}, {
				"Clan", ""
			}, {
				"Func-", "tion"
			}
		});
		discipleTabs = (new String[][] {
			{
				"Dis-", "ciple"
			}, {
				"Status", ""
			}, {
				"Inven-", "tory"
			}
		});
		// The first two entries of discipleTabs without the third "Inven-"/"tory" pair, so indexes
		// 0 and 1 mean the same tab in both arrays.
		discipleTabsSmall = (new String[][] {
			{
				"Dis-", "ciple"
			}, {
				"Status", ""
			}
		});
		// addKeyQWE and addKeyNumbers each have three captions in matching order, so index 0 pairs
		// Q with 7, index 1 pairs W with 8, and index 2 pairs E with 9.
		addKeyQWE = (new String[] {
			"Add\nkey Q", "Add\nkey W", "Add\nkey E"
		});
		addKeyNumbers = (new String[] {
			"Add\nkey 7", "Add\nkey 8", "Add\nkey 9"
		});
		attackSkillNoPoints = "Your current attack skill didn't add points";
		outOfSenzu = "Out of Senzu Bean. Come back and harvest more";
		alreadyInZone = "You are already in this zone";
		// Entries 0 to 2 wrap two values into one sentence: with N and P between them the result
		// is "Find N at P to receive quest."; entry 3 stands alone.
		questFindTexts = (new String[] {
			"Find ", " at ", " to receive quest.", "You now complete all quests of this version, please wait for upcoming version."
		});
		// Only the last of the four captions has \n, splitting it into three lines: "Revive",
		// "now" and "(1 gem)".
		reviveOptions = (new String[] {
			"Exhausted", "Wait", "Return home", "Revive\nnow\n(1 gem)"
		});
		mapQuestClan = (new String[] {
			"Map", "Quest", "Clan"
		});
		// Thirteen standalone hints, none with \n, so each is one string regardless of length.
		tips = (new String[] {
			"Senzu Bean is used for recovering HP and KI immediately", "You can only keep 10 Senzu Beans belong with you. If you want to have more, ask from your clan's friend", 
			"All skills can be learnt free at Kame-Sennin, when you have enough potential points", "You can not fly or use skill if out of KI", "Attack monsters with your clan's friend will bring more potential points than training alone", 
			"Training with your friends at appropriate zone will brought more potential points than attack monsters", "When upgraded, Senzu Bean will recover more HP and KI", "Login daily to get free Gem", 
			"Chicken drumsticks will recover 100% HP and KI. Tomato recover 100% KI. Carrot recover 100% HP", "Senzu Bean tree will ripe after a period, even though you are offline", "If you don't login in 3 days, you power will decrease because of your laziness", 
			"Your strength will decrease when attack monster, but it will increase when you stop", "Out of Gem? Go find NPC Bora"
		});
		afterJoinClass = "After join class, you can receive quest from Head Master";
		serialNumber = "Serial number";
		cardCode = "Card's code";
		payCardProviders = "Pay Vina ,Mobi, Viettel, VTC";
		payCard = "Pay card";
		enterSerialNumber = "Please enter serial number";
		enterCardCode = "Please enter card's code";
		bil = "bil";
		mil = "mil";
		menu = "Menu";
		close = "Close";
		on = "On";
		off = "Off";
		enable = "Enable";
		clear = "Clear";
		view = "View";
		// Same text as continueText, just as cancelAction matches cancel, freeAlt matches free,
		// and selectAlt and selectAlt2 match selectLabel. Each is its own field and can be changed
		// alone.
		continueLabel = "Continue";
		next = "Next";
		use = "Use";
		sort = "Sort";
		yes = "Yes";
		no = "No";
		exit = "Exit";
		chat = "Chat";
		ok = "OK";
		retry = "Retry";
		uncheck = "Uncheck";
		remember = "Remember";
		accept = "Accept";
		cancelAction = "Cancel";
		selectLabel = "Select";
		enter = "Enter";
		openLink = "Open link";
		quitPrompt = "Do you want to quit?";
		newCharacter = "New character";
		back = "Back";
		locked = "Locked";
		kill = "Kill";
		killBoss = "Kill boss";
		noLock = "No lock";
		gold = "gold";
		gem = "gem";
		// pkPointIs ends with a space for a following number; attacksYou begins with one, so a
		// name N before it reads "N attacks you".
		pkPointIs = "You PK point is ";
		attacksYou = " attacks you";
		notEnoughKi = "Not enough KI to use";
		youHaveReceived = "You have received";
		// Bare unit words with no surrounding spaces, unlike time below, which starts with one: 3
		// + time gives "3 time", but 3 + hour gives "3hour".
		month = "month";
		week = "week";
		day = "day";
		hour = "hour";
		second = "second";
		minute = "minute";
		youHaveLearnt = "You have learnt ";
		friend = "Friend";
		enemy = "Enemy";
		noFriend = "No friend";
		worldChat = "World chat";
		changeFlag = "Change flag";
		option = "Option";
		high = "High";
		medium = "Medium";
		low = "Low";
		increaseResolution = "Increase resolution (strong devices)";
		decreaseResolution = "Decrease resolution (weak devices)";
		serverNoticeOff = "Turn off server notice";
		serverNoticeOn = "Turn on server notice";
		chest = "Chest";
		chestTab = (new String[] {
			"Chest", ""
		});
		inventoryTab = new String[] {
			"Inven-", "tory"
		};
		combineTab = (new String[] {
			"Combine", ""
		});
		mapTab = new String[] {
			"Map", ""
		};
		// giveItemTab and receiveItemTab put one word on each line instead of hyphenating a single
		// word.
		giveItemTab = (new String[] {
			"Give", "item"
		});
		receiveItemTab = (new String[] {
			"Receive", "item"
		});
		zoneTab = new String[] {
			"Zone", ""
		};
		zone = "Zone";
		map = "Map";
		receiveItem = "Receive item";
		item = "Item";
		give = "Give";
		receive = "Receive";
		noMapForArea = "Have no map for this area";
		flashingPointHint = "Go to the flashing point on the map for quest";
		// Each ends with \n so anything joined after it starts on a new line. The three follow the
		// default race order of mapNames.
		forEarthOnly = "For Earth only\n";
		forNamekianOnly = "For Namekian Only\n";
		forSaiyanOnly = "For Saiyan Only\n";
		expire = "Expire";
		powerRequired = "Power required";
		yourPower = "Your power";
		used = "Used";
		place = "place";
		forever = "forever";
		notUpgraded = "Not upgraded";
		cantUpgrade = "Can't upgrade";
		upgrade = "Upgrade";
		upgrading = "Upgrading";
		addShortcut = "Add\nShort cut";
		intoPlace = "Into\nplace ";
		moveToChest = "Move to\nchest";
		// Same text as moveToChest, but a separate field.
		moveToChestAlt = "Move to\nchest";
		pressHashChat = "Press # to chat";
		pressCChat = "Press c to chat";
		chatTitle = "Chat";
		miss = "Miss";
		donate = "Donate";
		receiveAction = "Receive";
		doubleTap = "Double Tap";
		canHarvest = "Can harvest";
		// Both end with an open "(" and no closing one, so the text joined after them has to
		// supply it.
		pressYAccept = "Press Y to accept (";
		pressHashAccept = "Press # to accept (";
		restartToUpdate = "Please restart game to update data";
		online = "Online";
		offline = "Offline";
		makeFriend = "Make friend";
		chatPlayer = "Chat player";
		chatWith = "Chat with";
		clanPoint = "Clan's point";
		giveBean = "Give bean";
		receiveBean = "Receive bean";
		requestBean = "Request bean";
		time = " time";
		received = "Received";
		power = "Power";
		joinDate = "Join date";
		clanLeader = "Clan Leader";
		clanColeader = "Clan coleader";
		powerPoints = "Power points";
		member = "Member";
		memberTab = new String[] {
			"Member", ""
		};
		chatClanTab = new String[] {
			"Chat", "clan"
		};
		leaveClanTab = new String[] {
			"Leave", "clan"
		};
		createClanTab = new String[] {
			"Create", "clan"
		};
		findClanTab = new String[] {
			"Find", "clan"
		};
		// Single-element arrays, unlike the two-element tab captions around them, so only index 0
		// exists; reading index 1 throws ArrayIndexOutOfBoundsException.
		sloganTab = new String[] {
			"Slogan"
		};
		iconTab = new String[] {
			"Icon"
		};
		requestBeanTab = new String[] {
			"Request", "bean"
		};
		levelLabel = "Level";
		clanBirthday = "Clan birthday";
		clanList = "Clan list";
		create = "Create";
		find = "Find";
		leave = "Leave";
		notJoinedClan = "Not joint clan";
		// Five fragments. Each one after the first starts with a space, so concatenating them in
		// order gives one sentence, while drawing them as separate lines keeps that leading space.
		clanMemberHint = new String[] {
			"You are the only one", " member of this clan.", " Someone may request to join.", " You can select other players", " to invite them join clan"
		};
		enterClanName = "Enter clan's name";
		clanName = "Clan's name";
		clanChat = "Clan chat";
		enterClanNameCreate = "Enter clan's name you want to create";
		enterClanSlogan = "Enter clan's slogan";
		joinClanPrompt = "Do you want to join clan ";
		selectClanIcon = "Select clan's icon";
		requestJoinClan = "Request join\nclan";
		viewClanMembers = "View clan's\nmember";
		orderColeader = "Order\ncoleader";
		orderLeader = "Order\nleader";
		dismiss = "Dismiss";
		kickMember = "Kick member";
		pleaseEnterClanName = "Please enter clan's name";
		pleaseEnterClanSlogan = "Please enter clan's slogan";
		cannotFindClan = "Can not find clan";
		timeSuffix = "ago";
		findingClan = "Finding clan";
		trade = "Trade";
		// didNotLockTransaction and lockedTransaction start with a space so a player name N before
		// them reads "N locked transaction"; the other two are full sentences.
		didNotLockTransaction = " didn't lock transaction";
		transactionNotLocked = "Transaction is not locked";
		lockedTransaction = " locked transaction";
		transactionLocked = "Transaction is locked";
		lockTransaction = "Lock transaction";
		waitOpponentLock = "Wait opponent to lock transaction";
		pressDone = "Press 'Done'";
		throwItem = "Throw";
		split = "Split";
		done = "Done";
		opponent = "Opponent";
		you = "You";
		lock = "Lock";
		transactionAmount = "Transaction amount";
		moveToEquipment = "Move to Equipment";
		remove = "Remove";
		withdrawnGold = "Withdrawn gold";
		depositGold = "Deposit gold";
		transferGold = "Transfer gold";
		deposit = "Deposit";
		sale = "Sale";
		saleMany = "Sale many";
		sellAll = "Sell all";
		buy = "Buy";
		buyMany = "Buy many";
		enterMoneyTrade = "Enter money to trade";
		enterMoney = "Enter money";
		enterWrongAmount = "Enter wrong amount, please try again";
		notEnoughMoney = "Not enough money, please try again";
		enterQuantityTrade = "Enter quantity you want to trade";
		enterQuantity = "Enter quantity";
		enterWrongQuantity = "Enter wrong quantity, please try again";
		alreadyHaveItem = "You already have this item";
		unlockBeforeTrade = "Please unlock before trade this item";
		base = "Base";
		need = "need";
		needCap = "Need";
		free = "Free";
		freeAlt = "Free";
		empty = ("");
		selectItem = "Select item";
		random = "Random";
		hello = "Hello!";
		whatToBuy = "What do you want to buy?";
		whatToLearn = "What do you want to lear?";
		confirmTradeItems = "Are you sure you want to trade with those items?";
		learnWith = "Learn with";
		buyWith = "Buy with";
		cannotActDying = "You can not perform this action when dying";
		useForCombine = "Use\nfor\ncombine";
		useForTrade = "Use\nfor\ntrade";
		notEnoughGemWorldChat = "You don't have enough gem to chat on world channel";
		worldChatCost = "Chat on world channel (5 gems)";
		wantsTradeAccept = " want to trade with you, do you accept?";
		justUpgraded = "You have just upgrade ";
		to = " to ";
		potentialPts = "potential pts";
		potentialPoints = "Potential points";
		achievementPoint = "Achievement point";
		increaseLower = "increase";
		increase = "Increase";
		// Pieces joined with numbers: with 30 and 50, youOnlyHave + 30 + practiceToEarn + 50 reads
		// "You only have 30 potential pts. Let's practice more to earn 50".
		youOnlyHave = "You only have ";
		practiceToEarn = " potential pts. Let's practice more to earn ";
		// useQuestion, potentialToAdd and one of the forX endings build a question, e.g. with 100
		// and 20: "Do you want to use 100 potential pts to add 20 for HP?".
		useQuestion = "Do you want to use ";
		potentialToAdd = " potential pts to add ";
		forHp = " for HP?";
		forKi = " for KI?";
		forAttack = " for attack?";
		forArmor = " for armor?";
		forCritical = " for critical?";
		// at + n + potentialFreeUpgrade + a name + seeUronRecipes forms one passage;
		// seeUronRecipes starts with ". " so it closes the preceding clause itself.
		at = "At ";
		potentialFreeUpgrade = " potential points, you can upgrade for free ";
		seeUronRecipes = ". Or see Uron to buy recipes faster.";
		hp = "HP";
		ki = "KI";
		attackStat = "Attack";
		armor = "Armor";
		vitality = "Vitality";
		critical = "Critical";
		levelText = "Level";
		// Ends with ": " like the infoLabels entries, so a value can follow directly.
		kiConsume = "KI consume: ";
		speed = "Speed";
		millisecond = "millisecond";
		maxLevelReached = "Maximum level reached";
		// The trailing space leaves room for a joined value, e.g. 500 gives "Next level required
		// 500".
		nextLevelRequired = "Next level required ";
		potential = "potential";
		notLearnt = "Not learnt";
		require = "Require ";
		learn = "Learn";
		// Each begins with "to" and no leading space, so the text before them must end with one.
		gain20Hp = "to gain 20 HP";
		gain20Mp = "to gain 20 MP";
		gain1Power = "to gain 1 power point";
		// There is one row per race, in the same order as mapNames, with three names each.
		characterNames = (new String[][] {
			{
				"Gohan", "Krillin", "Yamcha"
			}, {
				"Dende", "Piccolo", "Kami"
			}, {
				"Vegeta", "Raditz", "Kakarot"
			}
		});
		// Variant 7 swaps in different disciple names, keeping the 3x3 shape so race indexes still
		// line up.
		if(GameHelper.clientVariant == 7)
		{
			characterNames = (new String[][] {
				{
					"Hango", "Linkhi", "Chayam"
				}, {
					"Deden", "Cololo", "Mika"
				}, {
					"Tageve", "Ditra", "Rotkaka"
				}
			});
		}
		hpKiFull = "HP and KI are full, no need to use bean";
		questPlace = "Quest place";
		noQuest = "You don't have quest";
		completeReward = "Complete, reward ";
		achievementQuest = "Achievement quest";
		equipment = "Equipment";
		whatToDo = "What do you want to do";
		selectAlt = "Select";
		selectAlt2 = "Select";
		selectDestination = "Select your destination";
		okDisableWorldChannel = "OK to disable World Channe";
		okEnableWorldChannel = "OK to enable world channel";
		// No assignment in this method reads another field, so these plain assignments can be
		// reordered freely; only the two clientVariant branches depend on order.
		newGame = "New game";
		playAcc = "Play acc";
		notRegisterYet = "Not register yet";
	}
}
