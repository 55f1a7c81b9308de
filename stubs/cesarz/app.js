/* Part of the stand-in for the "cesarz" web application (see README): the shell.
   Storage and seed, login, menu, toolbar, success alert, inline errors, modals, amounts.
   Screens register themselves in App.screens (units.js, users.js, reports.js, transfer.js). */
var App = (function () {
  'use strict';

  // Setting: the stand-in's working date, which gives the default reporting year (the scenarios were recorded in
  // March 2018). The date pickers, like the library they stand for, start from the browser's today.
  var WORKING_DATE = '2018-03-15';
  var STORE = 'cesarz';

  var App = {
    screens: {},
    db: null,
    user: null,
    context: null      // statements list: { unit: code, year: number, row: selected row id }
  };

  // ---- storage -------------------------------------------------------------------------------------------------

  function seed() {
    var users = [{ login: 'admin', password: 'admin', rights: [] }];
    ['ksiegowa', 'kierownik', 'skarbnik', 'kontroler', 'operator1', 'operator2', 'operator3', 'operator4',
      'operator5', 'operator6', 'audytor', 'analityk', 'sekretarz', 'gosc'].forEach(function (login) {
      users.push({ login: login, password: login, rights: [] });
    });
    function unit(code, shortName, name, parent, level, type) {
      return { code: code, shortName: shortName, name: name, parent: parent, level: level, type: type,
        isRdw: false, isWn: false, description: '', date: '', regon: '', regon2: '', nip: '',
        liquidated: false, liquidationDate: '' };
    }
    return {
      users: users,
      units: [
        unit('LODZ', 'Łódź', 'Miasto Łódź', '', 'Jednostka samorządu terytorialnego', ''),
        unit('UM', 'UMŁ', 'Urząd Miasta Łodzi', 'Łódź', 'Urząd miasta', 'Jednostka budżetowa'),
        unit('SP100', 'Szkoła Podstawowa nr 100', 'Szkoła Podstawowa nr 100 w Łodzi', 'Łódź',
          'Jednostka organizacyjna urzędu miasta', 'Jednostka budżetowa'),
        unit('SP101', 'Szkoła Podstawowa nr 101', 'Szkoła Podstawowa nr 101 w Łodzi', 'Łódź',
          'Jednostka organizacyjna urzędu miasta', 'Jednostka budżetowa')
      ],
      reports: {}      // key App.reportKey(unit, year, code) -> { unit, year, code, status, values: {id: text}, remarks: [] }
    };
  }

  App.load = function () {
    var text = localStorage.getItem(STORE);
    App.db = text ? JSON.parse(text) : seed();
    App.save();
  };

  App.save = function () {
    localStorage.setItem(STORE, JSON.stringify(App.db));
  };

  App.unit = function (code) {
    return App.db.units.filter(function (u) { return u.code === code; })[0] || null;
  };

  App.unitByShortName = function (shortName) {
    return App.db.units.filter(function (u) { return u.shortName === shortName; })[0] || null;
  };

  App.reportKey = function (unit, year, code) {
    return unit + '/' + year + '/' + code;
  };

  // ---- DOM helpers ---------------------------------------------------------------------------------------------

  // el('tag', {attr: value, onclick: fn, text: '…'}, [children]) builds an element; a string child is a text node.
  App.el = function (tag, attrs, children) {
    var e = document.createElement(tag);
    Object.keys(attrs || {}).forEach(function (k) {
      var v = attrs[k];
      if (v === null || v === undefined || v === false) return;
      if (k.slice(0, 2) === 'on') e.addEventListener(k.slice(2), v);
      else if (k === 'text') e.textContent = v;
      else if (k === 'value') e.value = v;
      else e.setAttribute(k, v === true ? '' : v);
    });
    (children || []).forEach(function (c) {
      if (c !== null && c !== undefined) e.appendChild(typeof c === 'string' ? document.createTextNode(c) : c);
    });
    return e;
  };

  function byId(id) { return document.getElementById(id); }

  // ---- screens and toolbar -------------------------------------------------------------------------------------

  // Shows a screen: App.screens[name](arg) returns { element, toolbar: [{ id, label, type, onClick }] }.
  App.show = function (name, arg) {
    var screen = App.screens[name](arg);
    var toolbar = byId('toolbar');
    toolbar.textContent = '';
    (screen.toolbar || []).forEach(function (b) {
      toolbar.appendChild(App.el('button', { id: b.id, type: b.type || null, class: 'toolbar-button',
        disabled: b.disabled, onclick: b.onClick }, [b.label]));
    });
    var body = byId('cesarz-body');
    body.textContent = '';
    body.appendChild(screen.element);
    location.hash = '#/' + name;
    if (screen.shown) screen.shown();
  };

  // ---- alerts, errors, modals ----------------------------------------------------------------------------------

  App.success = function (message) {
    var alerts = byId('alerts');
    alerts.textContent = '';
    var box = App.el('div', { class: 'alert alert-success' }, [
      App.el('button', { class: 'close', onclick: function () { alerts.textContent = ''; } }, ['×']),
      App.el('h4', { text: 'Sukces' }),
      App.el('p', { text: message })
    ]);
    alerts.appendChild(box);
  };

  App.clearAlert = function () {
    byId('alerts').textContent = '';
  };

  // Puts the inline error message into a container (replacing an earlier one); reason null removes it.
  App.error = function (container, reason) {
    var old = container.querySelector('.alert-danger');
    if (old) old.remove();
    if (reason !== null) container.appendChild(App.el('div', { class: 'alert alert-danger', text: 'Błąd: ' + reason }));
  };

  // Opens a modal: { title, body: [nodes], buttons: [{ label, class, type, onClick }] }.
  // Every button closes it before its handler runs, unless the handler returns false (it then stays open).
  App.modal = function (options) {
    var modal, backdrop;
    function close() { modal.remove(); backdrop.remove(); }
    var buttons = options.buttons.map(function (b) {
      return App.el('button', { class: b.class, type: b.type || null, onclick: function () {
        if (b.onClick && b.onClick(close) === false) return;
        close();
      } }, [b.label]);
    });
    modal = App.el('div', { class: 'modal', style: 'display:block' }, [
      App.el('div', { class: 'modal-dialog' }, [App.el('div', { class: 'modal-content' }, [
        options.title ? App.el('div', { class: 'modal-header' }, [App.el('h5', { text: options.title })]) : null,
        App.el('div', { class: 'modal-body' }, options.body),
        App.el('div', { class: 'modal-footer' }, buttons)
      ])])
    ]);
    backdrop = App.el('div', { class: 'modal-backdrop' });
    document.body.appendChild(modal);
    document.body.appendChild(backdrop);
    return { element: modal, close: close };
  };

  // A confirmation modal (delete, approve): "Tak" is button.btn.btn-warning.
  App.confirm = function (text, onYes) {
    App.modal({ body: [text], buttons: [
      { label: 'Tak', class: 'btn btn-warning', onClick: onYes },
      { label: 'Nie', class: 'btn btn-primary' }
    ] });
  };

  // ---- amounts: text <-> cents (BigInt) ------------------------------------------------------------------------

  App.parseCents = function (text) {            // -> BigInt cents or null (empty)
    var s = String(text).replace(/[^0-9,.\-]/g, '').replace(/,/g, '.');
    var m = /^(-?)(\d*)(?:\.(\d*))?/.exec(s);
    var neg = m[1] === '-', ip = m[2] || '', fp = m[3] || '';
    if (!/\d/.test(ip + fp)) return null;
    var c = BigInt((ip || '0') + (fp + '00').slice(0, 2));
    if ((fp[2] || '0') >= '5') c += 1n;
    return neg ? -c : c;
  };

  App.formatCents = function (c) {              // null -> ''
    if (c === null) return '';
    var neg = c < 0n, a = neg ? -c : c;
    var ip = (a / 100n).toString().replace(/\B(?=(\d{3})+(?!\d))/g, ' ');
    return (neg && a !== 0n ? '-' : '') + ip + ',' + (a % 100n).toString().padStart(2, '0');
  };

  // ---- login, menu, logout -------------------------------------------------------------------------------------

  App.screens.login = function () {
    var login = App.el('input', { id: 'login', type: 'text' });
    var password = App.el('input', { id: 'password', type: 'password' });
    var form = App.el('form', { class: 'login-form' }, [
      App.el('div', {}, [App.el('label', { for: 'login', text: 'Login' }), login]),
      App.el('div', {}, [App.el('label', { for: 'password', text: 'Hasło' }), password]),
      App.el('button', { id: 'send', type: 'submit' }, ['Zaloguj'])
    ]);
    form.addEventListener('submit', function (event) {
      event.preventDefault();
      var user = App.db.users.filter(function (u) {
        return u.login === login.value && u.password === password.value;
      })[0];
      if (!user) {
        App.error(form, 'nieprawidłowy login lub hasło');
        return;
      }
      App.user = user;
      App.context = { unit: 'UM', year: Number(WORKING_DATE.slice(0, 4)) - 1, row: null };
      buildMenu();
      App.show('home');
    });
    return { element: form };
  };

  App.screens.home = function () {
    return { element: App.el('div', { class: 'home' }, ['Witaj, ' + App.user.login]) };
  };

  App.logout = function () {
    App.user = null;
    App.context = null;
    App.clearAlert();
    document.querySelector('nav').textContent = '';
    App.show('login');
  };

  var MENU = [
    { label: 'Administracja', id: 'administration', items: [
      { label: 'Zarządzanie użytkownikami', id: 'administration_users', screen: 'users' }] },
    { label: 'Jednostki Organizacyjne', items: [{ label: 'Kartoteka jednostek', screen: 'units' }] },
    { label: 'Sprawozdania', items: [{ label: 'Sprawozdania finansowe', screen: 'statements' }] }
  ];

  function buildMenu() {
    var nav = document.querySelector('nav');
    var menu = App.el('ul', { class: 'menu' });
    MENU.forEach(function (entry) {
      var submenu = App.el('ul', { class: 'submenu', hidden: true }, entry.items.map(function (item) {
        return App.el('li', {}, [App.el('a', { id: item.id, onclick: function () {
          submenu.hidden = true;
          App.show(item.screen);
        } }, [item.label])]);
      }));
      menu.appendChild(App.el('li', {}, [App.el('a', { id: entry.id, onclick: function () {
        Array.prototype.forEach.call(menu.querySelectorAll('.submenu'), function (s) { s.hidden = s !== submenu; });
        submenu.hidden = false;
      } }, [entry.label]), submenu]));
    });
    menu.appendChild(App.el('li', {}, [App.el('a', { id: 'logout', onclick: App.logout }, ['Wyloguj'])]));
    nav.textContent = '';
    nav.appendChild(menu);
  }

  App.start = function () {
    App.load();
    App.show('login');
  };

  return App;
}());

window.addEventListener('DOMContentLoaded', App.start);
